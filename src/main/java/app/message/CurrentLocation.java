/*
 * Parcelable type whose CREATOR is made by creator from its constructor.
 */
package app.message;

import android.os.Parcelable;

public class CurrentLocation extends OpaqueParcelable {
    public static final Parcelable.Creator CREATOR = creator(CurrentLocation::new);
}
