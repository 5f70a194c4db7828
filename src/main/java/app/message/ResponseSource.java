package app.message;

import android.content.Context;

/**
 * What the appliers draw on: the app context, the session registry and the media encoder.
 */
public final class ResponseSource {
    public final Context context;
    public final ResponseRegistry registry;
    public final Base64Helper encoder = new Base64Helper();

    public ResponseSource(Context context, ResponseRegistry registry) {
        this.context = context;
        this.registry = registry;
    }
}
