/*
 * Per-client state: the Context and ApiClientHolder given at construction, three HashMaps that
 * start empty, and a started flag that begins false.
 */
package app.message;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class LocationClientState {
    public final Context context;
    public final ApiClientHolder clientHolder;
    public final Map requests = new HashMap();
    public final Map listeners = new HashMap();
    public final Map pendingIntents = new HashMap();
    public boolean started = false;

    public LocationClientState(Context context, ApiClientHolder clientHolder) {
        this.context = context;
        this.clientHolder = clientHolder;
    }
}
