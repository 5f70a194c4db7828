/*
 * Rebuilds a SleepClassify from a SafeParcel. Field 2 is an int code, field 3 is a nested
 * CapabilityInfo read through CapabilityInfo.CREATOR, and any other field id is skipped.
 */
package app.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CapabilityCreator implements Parcelable.Creator {
    public final Object[] newArray(int size) {
        return new SleepClassify[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int code = 0;
        CapabilityInfo capabilityInfo = null;
        // Reads headers until the position reaches the end offset returned by
        // validateObjectHeader. An absent field leaves code at 0 and capabilityInfo null, and a
        // repeated field keeps the last value.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int fieldId = 0xffff & header;
            if (fieldId == 2) {
                code = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                capabilityInfo = (CapabilityInfo) SafeParcelReader.createParcelable(parcel, header, CapabilityInfo.CREATOR);
            }
        }
        // Throws if the position does not land on end, which catches a nested object whose length
        // disagrees with the outer one.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SleepClassify(code, capabilityInfo);
    }
}
