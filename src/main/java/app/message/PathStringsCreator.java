/*
 * Decodes a PathStrings from three string fields of a SafeParcel. Ids 2, 3 and 4 map to the first,
 * second and third constructor arguments, and other ids are skipped.
 */
package app.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PathStringsCreator implements Parcelable.Creator {
    public final Object[] newArray(int size) {
        return new PathStrings[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String first = null;
        String second = null;
        String third = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int fieldId = 0xffff & header;
            // Fields may arrive in any order because each header's id picks the slot. A missing
            // one stays null; for example, a parcel with only id 4 yields (null, null, value).
            if (fieldId == 2) {
                first = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 3) {
                second = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                third = SafeParcelReader.createString(parcel, header);
            }
        }
        // Throws if reading ended anywhere but the object's end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PathStrings(first, second, third);
    }
}
