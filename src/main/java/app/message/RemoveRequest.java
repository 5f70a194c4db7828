/*
 * A parcelable with opaque contents, built through OpaqueParcelable's creator.
 */
package app.message;

import android.os.Parcelable;

public class RemoveRequest extends OpaqueParcelable {
    public static final Parcelable.Creator CREATOR = creator(RemoveRequest::new);
}
