/*
 * Decodes a ProviderState from a SafeParcel: an int code at field 2, then booleans at fields 3 and
 * 4 as the first and second flags. Unknown ids are skipped.
 */
package app.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TwoFlagCreator implements Parcelable.Creator {
    public final Object[] newArray(int size) {
        return new ProviderState[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int code = 0;
        boolean firstFlag = false;
        boolean secondFlag = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int fieldId = 0xffff & header;
            // Absent fields default to 0, false and false. For example, a parcel with only id 4
            // set true yields (0, false, true).
            if (fieldId == 2) {
                code = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 3) {
                firstFlag = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                secondFlag = SafeParcelReader.readBoolean(parcel, header);
            }
        }
        // Throws unless the read position ended exactly at the object's end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ProviderState(code, firstFlag, secondFlag);
    }
}
