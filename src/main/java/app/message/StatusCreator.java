/*
 * Reads a StatusResponse from the tagged-field parcel layout, where field 1 carries a nested
 * Status. A parcel without field 1 gives a StatusResponse holding null, which LocationListenerStub
 * turns into a null Status for onResult.
 */
package app.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Status status = null;
        int end = ParcelSupport.readHeader(parcel);

        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch(65535 & header) {
                case 1:
                    status = (Status)ParcelSupport.readParcelable(parcel, header, Status.CREATOR);
                    break;
                default:
                    ParcelSupport.skipUnknownField(parcel, header);
            }
        }

        ParcelSupport.finishHeader(parcel, end);
        // A repeated field 1 leaves the last Status read.
        return new StatusResponse(status);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StatusResponse[size];
    }
}
