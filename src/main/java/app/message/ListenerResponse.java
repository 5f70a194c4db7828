/*
 * Parcels one int version in the SafeParcelable format, as field 2 inside an object header, with
 * VersionCreator as its creator.
 */
package app.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A version.
 */
public class ListenerResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new VersionCreator();

    public final int version;

    public ListenerResponse(int version) {
        this.version = version;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The start position has to be kept until finishObjectHeader, which backfills the object's
        // length there.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, version);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
