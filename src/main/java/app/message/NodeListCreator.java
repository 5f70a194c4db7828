/*
 * Builds a SleepSegment from a SafeParcel. Field 2 is an int code and field 3 is a list of
 * CapabilityInfo objects, each decoded by CapabilityInfo.CREATOR; other field ids are skipped.
 */
package app.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class NodeListCreator implements Parcelable.Creator {
    public final Object[] newArray(int size) {
        return new SleepSegment[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int code = 0;
        ArrayList capabilities = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int fieldId = 0xffff & header;
            if (fieldId == 2) {
                code = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                // Each element is read from its own nested SafeParcel object inside the list
                // payload. A missing field 3 leaves capabilities null, and a missing field 2
                // leaves code at 0.
                capabilities = SafeParcelReader.createTypedList(parcel, header, CapabilityInfo.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SleepSegment(code, capabilities);
    }
}
