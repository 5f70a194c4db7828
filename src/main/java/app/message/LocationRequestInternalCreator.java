/*
 * Rebuilds a LocationRequestInternal from the tagged-field parcel layout. Field 1 is a nested
 * LocationRequest and field 5 a ClientIdentity list that defaults to
 * LocationRequestInternal.DEFAULT_CLIENTS; fields 6 to 10 carry two strings and three flags. Ids 2
 * to 4 have no case and go to skipUnknownField like any other unlisted id.
 */
package app.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.location.LocationRequest;

import java.util.List;

public final class LocationRequestInternalCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelSupport.readHeader(parcel);
        // request stays null when field 1 is absent and is passed on as null.
        LocationRequest request = null;
        List clients = LocationRequestInternal.DEFAULT_CLIENTS;
        String tenthString = null;
        String sixthString = null;
        boolean eighthFlag = false;
        boolean ninthFlag = false;
        boolean seventhFlag = false;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (65535 & header) {
                case 1:
                    request = (LocationRequest) ParcelSupport.readParcelable(parcel, header, LocationRequest.CREATOR);
                    break;
                case 5:
                    // A parsed list replaces the default list entirely rather than adding to it.
                    clients = ParcelSupport.readTypedList(parcel, header, ClientIdentity.CREATOR);
                    break;
                case 6:
                    sixthString = ParcelSupport.readString(parcel, header);
                    break;
                case 7:
                    seventhFlag = ParcelSupport.readBoolean(parcel, header);
                    break;
                case 8:
                    eighthFlag = ParcelSupport.readBoolean(parcel, header);
                    break;
                case 9:
                    ninthFlag = ParcelSupport.readBoolean(parcel, header);
                    break;
                case 10:
                    tenthString = ParcelSupport.readString(parcel, header);
                    break;
                default:
                    ParcelSupport.skipUnknownField(parcel, header);
            }
        }

        ParcelSupport.finishHeader(parcel, end);
        // Arguments follow field ids 1, 5, 6, 7, 8, 9, 10, not the declaration order of the
        // locals; any change must keep that mapping.
        return new LocationRequestInternal(request, clients, sixthString, seventhFlag, eighthFlag, ninthFlag, tenthString);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LocationRequestInternal[size];
    }
}
