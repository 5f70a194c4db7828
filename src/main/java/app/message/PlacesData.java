/*
 * A parcelable with opaque contents, built through OpaqueParcelable's creator.
 */
package app.message;

import android.os.Parcelable;

public class PlacesData extends OpaqueParcelable {
    public static final Parcelable.Creator CREATOR = creator(PlacesData::new);
}
