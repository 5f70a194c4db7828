/*
 * An opaque parcelable whose CREATOR, built by OpaqueParcelable.creator, makes new SettingsRequest
 * instances.
 */
package app.message;

import android.os.Parcelable;

public class SettingsRequest extends OpaqueParcelable {
    public static final Parcelable.Creator CREATOR = creator(SettingsRequest::new);
}
