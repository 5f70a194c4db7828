/*
 * Builds a GeofenceRequest from a SafeParcel carrying an int code at field 2 and a
 * ParcelFileDescriptor at field 3. The layout is the same one the GeofenceStatus creator reads;
 * only the produced type differs.
 */
package app.message;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ChannelFdCreator implements Parcelable.Creator {
    /**
     * The Parcelable.Creator hook for typed arrays returns GeofenceRequest[] to match what
     * createFromParcel builds.
     */
    public final Object[] newArray(int size) {
        return new GeofenceRequest[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int code = 0;
        ParcelFileDescriptor parcelFileDescriptor = null;
        // The loop ends at this object's end offset, not at the parcel's size, so data after this
        // object is left for the caller.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int fieldId = 0xffff & header;
            if (fieldId == 2) {
                code = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                parcelFileDescriptor = SafeParcelReader.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new GeofenceRequest(code, parcelFileDescriptor);
    }
}
