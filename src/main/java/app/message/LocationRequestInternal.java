/*
 * Wraps a Play services LocationRequest with a list of clients, two strings and three flags for
 * parceling in the SafeParcelable format. writeToParcel writes the request as field 1 and the rest
 * as fields 5 to 10 in declaration order, and ids 2 to 4 are never written. DEFAULT_CLIENTS is an
 * empty, immutable list that can be passed as clients. LocationRequestInternalCreator is its
 * creator.
 */
package app.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.location.LocationRequest;

import java.util.Collections;
import java.util.List;

/**
 * A LocationRequest with the clients it is made for.
 */
public class LocationRequestInternal extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new LocationRequestInternalCreator();
    public static final List DEFAULT_CLIENTS = Collections.emptyList();

    public final LocationRequest request;
    public final List clients;
    public final String sixthString;
    public final boolean seventhFlag;
    public final boolean eighthFlag;
    public final boolean ninthFlag;
    public final String tenthString;

    public LocationRequestInternal(LocationRequest request, List clients, String sixthString, boolean seventhFlag, boolean eighthFlag, boolean ninthFlag, String tenthString) {
        this.request = request;
        this.clients = clients;
        this.sixthString = sixthString;
        this.seventhFlag = seventhFlag;
        this.eighthFlag = eighthFlag;
        this.ninthFlag = ninthFlag;
        this.tenthString = tenthString;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // flags are passed on so that the nested request writes itself with the same parcel flags.
        SafeParcelWriter.writeParcelable(parcel, 1, request, flags, false);
        // writeTypedList writes each element through its own writeToParcel, so clients has to hold
        // Parcelable elements; with writeNull false a null list is omitted.
        SafeParcelWriter.writeTypedList(parcel, 5, clients, false);
        SafeParcelWriter.writeString(parcel, 6, sixthString, false);
        SafeParcelWriter.writeBoolean(parcel, 7, seventhFlag);
        SafeParcelWriter.writeBoolean(parcel, 8, eighthFlag);
        SafeParcelWriter.writeBoolean(parcel, 9, ninthFlag);
        SafeParcelWriter.writeString(parcel, 10, tenthString, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
