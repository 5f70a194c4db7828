/*
 * Reads a CapabilityInfo from a SafeParcel, taking a string name from field 2 and a typed
 * EventItem list from field 3 as the two constructor arguments. Unknown field ids are skipped.
 */
package app.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class CapabilityInfoCreator implements Parcelable.Creator {
    public final Object[] newArray(int size) {
        return new CapabilityInfo[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        ArrayList items = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int fieldId = 0xffff & header;
            if (fieldId == 2) {
                name = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                // createTypedList builds a new ArrayList whose elements each come from
                // EventItem.CREATOR. If field 3 never appears, the list passed on is null rather
                // than empty.
                items = SafeParcelReader.createTypedList(parcel, header, EventItem.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new CapabilityInfo(name, items);
    }
}
