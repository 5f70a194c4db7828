/*
 * A parcelable with no fields of its own, built through OpaqueParcelable's creator helper.
 */
package app.message;

import android.os.Parcelable;

public class ActivityUpdates extends OpaqueParcelable {
    public static final Parcelable.Creator CREATOR = creator(ActivityUpdates::new);
}
