/*
 * Reads a PendingResultData holding one int count from field 2 of a SafeParcel. Any other field is
 * skipped, and a missing count stays 0.
 */
package app.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CountCreator implements Parcelable.Creator {
    public final Object[] newArray(int size) {
        return new PendingResultData[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int count = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // With only one known field, a single comparison replaces the if/else chain of the
            // two-field creators. A repeated field 2 keeps the last value.
            if ((0xffff & header) != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                count = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PendingResultData(count);
    }
}
