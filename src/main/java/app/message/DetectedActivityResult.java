/*
 * A parcelable whose CREATOR comes from OpaqueParcelable.creator, given this class's constructor.
 */
package app.message;

import android.os.Parcelable;

public class DetectedActivityResult extends OpaqueParcelable {
    public static final Parcelable.Creator CREATOR = creator(DetectedActivityResult::new);
}
