/*
 * Parcels a status code and a boolean flag in the SafeParcelable format, as fields 2 and 3, with
 * FlagStatusCreator as its creator.
 */
package app.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A status code with an availability flag.
 */
public class LocationAvailability extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new FlagStatusCreator();

    public final int code;
    public final boolean flag;

    public LocationAvailability(int code, boolean flag) {
        this.code = code;
        this.flag = flag;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The header start has to be kept and passed to finishObjectHeader, which backfills the
        // object's length so the reader knows where its fields end.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, code);
        SafeParcelWriter.writeBoolean(parcel, 3, flag);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
