/*
 * An opaque parcelable whose creator makes a fresh GeofenceData through the shared creator helper.
 */
package app.message;

import android.os.Parcelable;

public class GeofenceData extends OpaqueParcelable {
    public static final Parcelable.Creator CREATOR = creator(GeofenceData::new);
}
