/*
 * Decodes an ActivityEvent from a SafeParcel. Field 2 is an int code and field 3 is a list of
 * EventItem, read the same way as in the CapabilityInfo creator.
 */
package app.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class EventListCreator implements Parcelable.Creator {
    public final Object[] newArray(int size) {
        return new ActivityEvent[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int code = 0;
        ArrayList items = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int fieldId = 0xffff & header;
            if (fieldId == 2) {
                code = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                // Each element comes from EventItem.CREATOR. Without field 3 items stays null, and
                // without field 2 code stays 0.
                items = SafeParcelReader.createTypedList(parcel, header, EventItem.CREATOR);
            }
        }
        // Throws on a position mismatch, so a list whose size disagrees with the object header is
        // reported rather than ignored.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ActivityEvent(code, items);
    }
}
