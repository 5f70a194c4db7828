/*
 * Rebuilds a ClientRequestWrapper from the tagged-field parcel layout: an operation int, a nested
 * ClientRequestList read through its CREATOR, and two binders. The loop runs until the parcel
 * position reaches the end offset from readHeader, and the values go to the constructor in
 * field-id order.
 */
package app.message;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ClientRequestWrapperCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelSupport.readHeader(parcel);
        // Operation is 1 when field 1 is absent; the list and both binders stay null if their
        // fields are missing.
        int operation = 1;
        ClientRequestList requestList = null;
        IBinder firstBinder = null;
        IBinder secondBinder = null;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (65535 & header) {
                case 1:
                    operation = ParcelSupport.readInt(parcel, header);
                    break;
                case 2:
                    requestList = (ClientRequestList) ParcelSupport.readParcelable(parcel, header, ClientRequestList.CREATOR);
                    break;
                case 3:
                    // Field 3 always fills firstBinder and field 4 secondBinder, whatever order
                    // they appear in; a repeated id keeps the last value read.
                    firstBinder = ParcelSupport.readStrongBinder(parcel, header);
                    break;
                case 4:
                    secondBinder = ParcelSupport.readStrongBinder(parcel, header);
                    break;
                default:
                    ParcelSupport.skipUnknownField(parcel, header);
            }
        }

        ParcelSupport.finishHeader(parcel, end);
        return new ClientRequestWrapper(operation, requestList, firstBinder, secondBinder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ClientRequestWrapper[size];
    }
}
