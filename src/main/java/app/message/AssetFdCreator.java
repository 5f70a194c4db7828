package app.message;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Builds GeofenceStatus from an int code (id 2) and a ParcelFileDescriptor (id 3).
 */
public final class AssetFdCreator implements Parcelable.Creator {
    public final Object[] newArray(int size) {
        return new GeofenceStatus[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        int code = 0;
        ParcelFileDescriptor parcelFileDescriptor = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readInt = parcel.readInt();
            // The low 16 bits of each header pick the field. A missing descriptor stays null, the
            // code stays 0, and other ids are skipped.
            int fieldId = 0xffff & readInt;
            if (fieldId == 2) {
                code = SafeParcelReader.readInt(parcel, readInt);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                parcelFileDescriptor = (ParcelFileDescriptor) SafeParcelReader.createParcelable(parcel, readInt, ParcelFileDescriptor.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new GeofenceStatus(code, parcelFileDescriptor);
    }
}
