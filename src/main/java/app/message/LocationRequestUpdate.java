/*
 * Parcels an int operation with a LocationRequestInternal, three binders and a PendingIntent in
 * the SafeParcelable format, as fields 1 to 6 in declaration order. The nested request and the
 * pending intent write their own data through writeParcelable inside this object's header. A null
 * request, binder or intent is left out rather than written as null. LocationRequestUpdateCreator
 * is its creator.
 */
package app.message;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * An operation on a LocationRequestInternal with its binders and pending intent.
 */
public class LocationRequestUpdate extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new LocationRequestUpdateCreator();

    public final int operation;
    public final LocationRequestInternal request;
    public final IBinder firstBinder;
    public final PendingIntent pendingIntent;
    public final IBinder secondBinder;
    public final IBinder thirdBinder;

    public LocationRequestUpdate(int operation, LocationRequestInternal request, IBinder firstBinder, PendingIntent pendingIntent, IBinder secondBinder, IBinder thirdBinder) {
        this.operation = operation;
        this.request = request;
        this.firstBinder = firstBinder;
        this.pendingIntent = pendingIntent;
        this.secondBinder = secondBinder;
        this.thirdBinder = thirdBinder;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, operation);
        // Passing flags on lets the nested LocationRequestInternal write with the same parcel
        // flags, and it writes its own header inside this one.
        SafeParcelWriter.writeParcelable(parcel, 2, request, flags, false);
        SafeParcelWriter.writeIBinder(parcel, 3, firstBinder, false);
        SafeParcelWriter.writeParcelable(parcel, 4, pendingIntent, flags, false);
        SafeParcelWriter.writeIBinder(parcel, 5, secondBinder, false);
        SafeParcelWriter.writeIBinder(parcel, 6, thirdBinder, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
