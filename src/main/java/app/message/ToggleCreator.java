package app.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Builds ProviderRequest from an int code (id 2) and a boolean (id 3).
 */
public final class ToggleCreator implements Parcelable.Creator {
    public final Object[] newArray(int size) {
        return new ProviderRequest[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        int code = 0;
        boolean flag = false;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readInt = parcel.readInt();
            // Unknown ids are skipped. Absent fields keep 0 and false, and a repeated id keeps the
            // last value.
            int fieldId = 0xffff & readInt;
            if (fieldId == 2) {
                code = SafeParcelReader.readInt(parcel, readInt);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                flag = SafeParcelReader.readBoolean(parcel, readInt);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new ProviderRequest(code, flag);
    }
}
