/*
 * Builds a FenceState from two ints in a SafeParcel, field 2 as first and field 3 as second. Other
 * field ids are skipped.
 */
package app.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntPairCreator implements Parcelable.Creator {
    public final Object[] newArray(int size) {
        return new FenceState[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int first = 0;
        int second = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int fieldId = 0xffff & header;
            // Both fields use readInt, so the field id alone decides which slot a value fills. For
            // example, headers for ids 3 then 2 set second first and first afterwards, and a
            // missing id leaves its slot at 0.
            if (fieldId == 2) {
                first = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                second = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FenceState(first, second);
    }
}
