/*
 * A parcelable with no fields of its own, whose creator comes from OpaqueParcelable.creator.
 */
package app.message;

import android.os.Parcelable;

public class LocationCallbackResult extends OpaqueParcelable {
    public static final Parcelable.Creator CREATOR = creator(LocationCallbackResult::new);
}
