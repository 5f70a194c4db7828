/*
 * An opaque parcelable whose CREATOR, built by OpaqueParcelable.creator, makes new SettingsResult
 * instances.
 */
package app.message;

import android.os.Parcelable;

public class SettingsResult extends OpaqueParcelable {
    public static final Parcelable.Creator CREATOR = creator(SettingsResult::new);
}
