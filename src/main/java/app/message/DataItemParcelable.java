/*
 * Holds a uri, an asset bundle and a byte payload, and writes them in the SafeParcel format.
 */
package app.message;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A data item: its uri, its assets and its payload.
 */
public class DataItemParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new DataItemParcelableCreator();

    public final Uri uri;
    public final Bundle assets;
    public final byte[] data;

    public DataItemParcelable(Uri uri, Bundle assets, byte[] data) {
        this.uri = uri;
        this.assets = assets;
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Only field ids 2, 4 and 5 are written, so a reader matches fields by id, not by
        // position. With false, a null value is left out rather than written as null.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 2, uri, flags, false);
        SafeParcelWriter.writeBundle(parcel, 4, assets, false);
        SafeParcelWriter.writeByteArray(parcel, 5, data, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
