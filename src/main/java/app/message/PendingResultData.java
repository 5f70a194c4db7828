/*
 * Wraps a single count in a safe parcel: writeToParcel writes it as field 2 inside one object
 * header, and CREATOR rebuilds instances when a parcel is read.
 */
package app.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A count.
 */
public class PendingResultData extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new CountCreator();

    public final int count;

    public PendingResultData(int count) {
        this.count = count;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The header's start position is kept so that finishObjectHeader can write the object's
        // length once the fields are in.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, count);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
