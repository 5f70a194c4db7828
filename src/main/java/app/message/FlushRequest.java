/*
 * An opaque parcelable whose creator makes a fresh FlushRequest through the shared creator helper.
 */
package app.message;

import android.os.Parcelable;

public class FlushRequest extends OpaqueParcelable {
    public static final Parcelable.Creator CREATOR = creator(FlushRequest::new);
}
