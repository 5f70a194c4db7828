/*
 * Pairs an operation code with a ClientRequestList and two binders, and writes them in the
 * SafeParcel format under field ids 1 to 4.
 */
package app.message;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * An operation on a ClientRequestList with two binders.
 */
public class ClientRequestWrapper extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ClientRequestWrapperCreator();

    public final int operation;
    public final ClientRequestList requestList;
    public final IBinder firstBinder;
    public final IBinder secondBinder;

    public ClientRequestWrapper(int operation, ClientRequestList requestList, IBinder firstBinder, IBinder secondBinder) {
        this.operation = operation;
        this.requestList = requestList;
        this.firstBinder = firstBinder;
        this.secondBinder = secondBinder;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Fields are written in id order between the header calls, which frame the object's
        // length.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, operation);
        SafeParcelWriter.writeParcelable(parcel, 2, requestList, flags, false);
        // With false, a null binder is left out of the parcel instead of being written as null, so
        // a reader sees that field as absent.
        SafeParcelWriter.writeIBinder(parcel, 3, firstBinder, false);
        SafeParcelWriter.writeIBinder(parcel, 4, secondBinder, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
