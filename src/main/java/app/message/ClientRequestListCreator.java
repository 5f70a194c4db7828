/*
 * Rebuilds a ClientRequestList from a parcel in a tagged-field layout: readHeader returns the end
 * position, then each field header names its id. Field 1 is a LocationSettings, 2 a ClientIdentity
 * list and 3 a tag string; absent fields keep ClientRequestList's defaults and unknown ids go to
 * skipUnknownField.
 */
package app.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;

import java.util.List;

public final class ClientRequestListCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelSupport.readHeader(parcel);
        LocationSettings settings = ClientRequestList.DEFAULT_SETTINGS;
        List clients = ClientRequestList.DEFAULT_CLIENTS;
        String tag = null;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits select the field; for example header 0x00080002 masks to 2 and
            // reads the client list. A repeated id overwrites the earlier value.
            switch (65535 & header) {
                case 1:
                    settings = (LocationSettings) ParcelSupport.readParcelable(parcel, header, LocationSettings.CREATOR);
                    break;
                case 2:
                    clients = ParcelSupport.readTypedList(parcel, header, ClientIdentity.CREATOR);
                    break;
                case 3:
                    tag = ParcelSupport.readString(parcel, header);
                    break;
                default:
                    ParcelSupport.skipUnknownField(parcel, header);
            }
        }

        // finishHeader receives the same end offset that readHeader returned, once the loop has
        // reached it.
        ParcelSupport.finishHeader(parcel, end);
        return new ClientRequestList(settings, clients, tag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ClientRequestList[size];
    }
}
