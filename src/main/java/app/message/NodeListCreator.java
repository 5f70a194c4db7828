package app.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Builds SleepSegment from an int code (id 2) and a list of CapabilityInfo (id 3).
 */
public final class NodeListCreator implements Parcelable.Creator {
    public final Object[] newArray(int size) {
        return new SleepSegment[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        int code = 0;
        ArrayList capabilities = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readInt = parcel.readInt();
            // Unknown ids are skipped. Without id 3 the list passed on is null, not empty.
            int fieldId = 0xffff & readInt;
            if (fieldId == 2) {
                code = SafeParcelReader.readInt(parcel, readInt);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                capabilities = SafeParcelReader.createTypedList(parcel, readInt, CapabilityInfo.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new SleepSegment(code, capabilities);
    }
}
