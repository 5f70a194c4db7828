/*
 * Rebuilds a LocationRequestUpdate from the tagged-field parcel layout: an operation code, a
 * nested LocationRequestInternal, a PendingIntent and three binders. Each field fills its local
 * when its id appears, and the values are passed to the constructor in field-id order.
 */
package app.message;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class LocationRequestUpdateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelSupport.readHeader(parcel);
        // Operation is 1 when field 1 is absent; every other value stays null, and a repeated id
        // keeps the last value read.
        int operation = 1;
        LocationRequestInternal request = null;
        IBinder firstBinder = null;
        PendingIntent pendingIntent = null;
        IBinder secondBinder = null;
        IBinder thirdBinder = null;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (65535 & header) {
                case 1:
                    operation = ParcelSupport.readInt(parcel, header);
                    break;
                case 2:
                    // The nested request is decoded by LocationRequestInternal.CREATOR through
                    // readParcelable.
                    request = (LocationRequestInternal) ParcelSupport.readParcelable(parcel, header, LocationRequestInternal.CREATOR);
                    break;
                case 3:
                    firstBinder = ParcelSupport.readStrongBinder(parcel, header);
                    break;
                case 4:
                    pendingIntent = (PendingIntent) ParcelSupport.readParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case 5:
                    secondBinder = ParcelSupport.readStrongBinder(parcel, header);
                    break;
                case 6:
                    thirdBinder = ParcelSupport.readStrongBinder(parcel, header);
                    break;
                default:
                    ParcelSupport.skipUnknownField(parcel, header);
            }
        }

        ParcelSupport.finishHeader(parcel, end);
        // Constructor order is operation, request, field 3 binder, PendingIntent from field 4,
        // field 5 binder, field 6 binder.
        return new LocationRequestUpdate(operation, request, firstBinder, pendingIntent, secondBinder, thirdBinder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LocationRequestUpdate[size];
    }
}
