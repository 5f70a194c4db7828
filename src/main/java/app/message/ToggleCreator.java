/*
 * Builds a ProviderRequest from a SafeParcel holding an int code at field 2 and a boolean at field
 * 3. Any other field id is skipped.
 */
package app.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ToggleCreator implements Parcelable.Creator {
    public final Object[] newArray(int size) {
        return new ProviderRequest[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int code = 0;
        boolean flag = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // When a field is absent its default stays: code 0 and flag false. A repeated id keeps
            // its last value.
            int fieldId = 0xffff & header;
            if (fieldId == 2) {
                code = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                flag = SafeParcelReader.readBoolean(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Uses the same layout as the LocationAvailability creator; only the built type differs.
        return new ProviderRequest(code, flag);
    }
}
