package app.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Builds SleepClassify from an int code (id 2) and one nested CapabilityInfo (id 3).
 */
public final class CapabilityCreator implements Parcelable.Creator {
    public final Object[] newArray(int size) {
        return new SleepClassify[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        int code = 0;
        CapabilityInfo capabilityInfo = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readInt = parcel.readInt();
            // Unknown ids are skipped. Absent fields leave the code 0 and the nested object null.
            int fieldId = 0xffff & readInt;
            if (fieldId == 2) {
                code = SafeParcelReader.readInt(parcel, readInt);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                capabilityInfo = (CapabilityInfo) SafeParcelReader.createParcelable(parcel, readInt, CapabilityInfo.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new SleepClassify(code, capabilityInfo);
    }
}
