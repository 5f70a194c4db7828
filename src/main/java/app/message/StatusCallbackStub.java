/*
 * Receives incoming status callbacks over binder. onTransact passes codes above
 * LAST_CALL_TRANSACTION to Binder and checks the interface token on every other code before
 * dispatchRequest. Only a StatusCallbackImpl can dispatch: code 1 reads a Status and then a
 * ResultData and calls onResult, returning true. Codes 2, 3, 4, 6, 8, 10, 11 and 15 read their
 * arguments and throw UnsupportedOperationException, and every other code returns false.
 */
package app.message;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public class StatusCallbackStub extends Binder implements IInterface {
    public StatusCallbackStub(String descriptor) {
        // attachInterface records this object and the descriptor, so queryLocalInterface in the
        // same process returns this object and getInterfaceDescriptor supplies the token checked
        // below.
        this.attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled;
        // Codes above the call range go to Binder itself; the rest must carry this interface's token.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            // If Binder's own handling returns false, the code still reaches dispatchRequest and
            // falls into the default branch.
            handled = super.onTransact(code, data, reply, flags);
        } else {
            // A mismatched interface token makes enforceInterface throw SecurityException before
            // any dispatch.
            data.enforceInterface(this.getInterfaceDescriptor());
            handled = false;
        }
        if (handled) {
            return true;
        }
        return this.dispatchRequest(code, data, reply, flags);
    }

    public boolean dispatchRequest(int code, Parcel data, Parcel reply, int flags) {
        if (!(this instanceof StatusCallbackImpl)) {
            // Any subclass other than StatusCallbackImpl gets a NullPointerException from throw
            // null on every dispatched call.
            throw null;
        } else {
            StatusCallback callback = (StatusCallbackImpl)this;
            switch(code) {
                case 1:
                    // Status is read before ResultData; the parcel must hold them in that order or
                    // the second read starts in the wrong place.
                    Status status = (Status)ParcelHelper.readParcelable(data, Status.CREATOR);
                    ResultData resultData = (ResultData)ParcelHelper.readParcelable(data, ResultData.CREATOR);
                    callback.onResult(status, resultData);

                    // Code 1 returns true without writing anything into reply.
                    return true;
                case 2:
                    // Code 2 reads one string, codes 4 and 10 read a Status and an int, and code
                    // 11 reads only a Status, all before throwing.
                    data.readString();
                    throw new UnsupportedOperationException();
                case 3:
                    ParcelHelper.readParcelable(data, Status.CREATOR);
                    ParcelHelper.readParcelable(data, DetectedActivityResult.CREATOR);
                    throw new UnsupportedOperationException();
                case 4:
                    ParcelHelper.readParcelable(data, Status.CREATOR);
                    data.readInt();
                    throw new UnsupportedOperationException();
                case 5:
                case 7:
                case 9:
                case 12:
                case 13:
                case 14:
                case 16:
                case 17:
                case 18:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                case 24:
                case 25:
                case 26:
                case 27:
                case 28:
                case 29:
                case 30:
                case 31:
                case 32:
                case 33:
                // The listed numbers and default all return false, which tells Binder the code was
                // not handled.
                default:
                    return false;
                case 6:
                    ParcelHelper.readParcelable(data, Status.CREATOR);
                    ParcelHelper.readParcelable(data, GeofenceData.CREATOR);
                    throw new UnsupportedOperationException();
                case 8:
                    ParcelHelper.readParcelable(data, Status.CREATOR);
                    ParcelHelper.readParcelable(data, ActivityUpdates.CREATOR);
                    throw new UnsupportedOperationException();
                case 10:
                    ParcelHelper.readParcelable(data, Status.CREATOR);
                    data.readInt();
                    throw new UnsupportedOperationException();
                case 11:
                    ParcelHelper.readParcelable(data, Status.CREATOR);
                    throw new UnsupportedOperationException();
                case 15:
                    ParcelHelper.readParcelable(data, Status.CREATOR);
                    ParcelHelper.readParcelable(data, ActivityTransitionResult.CREATOR);
                    throw new UnsupportedOperationException();
            }
        }
    }
}
