/*
 * Reads a ListenerRequest whose only known field is an int at id 2 of a SafeParcel. Every other
 * field is skipped.
 */
package app.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusCodeCreator implements Parcelable.Creator {
    public final Object[] newArray(int size) {
        return new ListenerRequest[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int statusCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Any header that does not mask to 2 is skipped. If none matches, statusCode stays 0,
            // and a duplicate id 2 keeps the last value.
            if ((0xffff & header) != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                statusCode = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ListenerRequest(statusCode);
    }
}
