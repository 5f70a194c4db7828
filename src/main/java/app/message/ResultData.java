/*
 * Parcelable type whose CREATOR builds instances through OpaqueParcelable's creator helper.
 */
package app.message;

import android.os.Parcelable;

public class ResultData extends OpaqueParcelable {
    public static final Parcelable.Creator CREATOR = creator(ResultData::new);
}
