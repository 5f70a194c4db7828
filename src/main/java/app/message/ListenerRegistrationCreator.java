/*
 * Reads a ListenerRegistration from a SafeParcel with four known fields: a binder at 2, an
 * IntentFilter array at 3, and strings at 4 and 5. They are passed to the constructor in that
 * order.
 */
package app.message;

import android.content.IntentFilter;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ListenerRegistrationCreator implements Parcelable.Creator {
    public final Object[] newArray(int size) {
        return new ListenerRegistration[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        IBinder binder = null;
        IntentFilter[] intentFilters = null;
        String first = null;
        String second = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int fieldId = 0xffff & header;
            if (fieldId == 2) {
                // Takes an IBinder reference carried by the parcel. It stays null if field 2 is
                // absent.
                binder = SafeParcelReader.readIBinder(parcel, header);
            } else if (fieldId == 3) {
                // Each IntentFilter is rebuilt by IntentFilter.CREATOR, and a missing field 3
                // leaves the array null.
                intentFilters = SafeParcelReader.createTypedArray(parcel, header, IntentFilter.CREATOR);
            } else if (fieldId == 4) {
                first = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 5) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                second = SafeParcelReader.createString(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ListenerRegistration(binder, intentFilters, first, second);
    }
}
