/*
 * A callback interface that takes either an activity event or a Play services Status.
 */
package app.message;

import com.google.android.gms.common.api.Status;

public interface LocationCallbackTarget {
    void onActivityEvent(ActivityEvent event);

    void onStatus(Status status);
}
