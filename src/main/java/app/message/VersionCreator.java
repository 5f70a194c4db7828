/*
 * Reads a ListenerResponse whose single known field is an int version at id 2 of a SafeParcel. All
 * other fields are skipped.
 */
package app.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class VersionCreator implements Parcelable.Creator {
    public final Object[] newArray(int size) {
        return new ListenerResponse[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Any header whose id is not 2 is skipped by its encoded size. A parcel without id 2
            // gives version 0, and a repeated id 2 keeps the last value.
            if ((0xffff & header) != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                version = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ListenerResponse(version);
    }
}
