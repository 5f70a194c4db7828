/*
 * Receives incoming binder calls for a callback interface. onTransact hands codes above
 * LAST_CALL_TRANSACTION to Binder, checks the interface token on every other code, then passes the
 * call to dispatchRequest. Dispatch works only when the instance is a FusedCallbackImpl: code 10
 * unmarshals an ActivityEvent and code 11 a Status, each forwarded to the matching
 * LocationCallbackTarget method before a no-exception reply is written. Most other listed codes
 * read their argument and then throw UnsupportedOperationException, while 1, 21, 24, 25 and any
 * unlisted code return false.
 */
package app.message;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

public class FusedLocationStub extends Binder implements IInterface {
    public FusedLocationStub(String descriptor) {
        // attachInterface records this object and the descriptor, so queryLocalInterface in the
        // same process returns this object directly and getInterfaceDescriptor yields the token
        // that enforceInterface checks below.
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
            // Binder's own handling covers system codes such as INTERFACE_TRANSACTION; if it
            // returns false the code still reaches dispatchRequest, where it lands in the default
            // branch and returns false.
            handled = super.onTransact(code, data, reply, flags);
        } else {
            // enforceInterface throws SecurityException when the caller wrote a different
            // interface token, so such calls never reach dispatchRequest.
            data.enforceInterface(this.getInterfaceDescriptor());
            handled = false;
        }
        if (handled) {
            return true;
        }
        return this.dispatchRequest(code, data, reply, flags);
    }

    public boolean dispatchRequest(int code, Parcel data, Parcel reply, int flags) {
        // Any subclass other than FusedCallbackImpl gets a NullPointerException from throw null on
        // every dispatched call.
        if (!(this instanceof FusedCallbackImpl)) {
            throw null;
        } else {
            // The single cast gives cases 10 and 11 a typed target; the remaining cases do not use
            // it.
            LocationCallbackTarget target = (FusedCallbackImpl)this;
            switch(code) {
                case 2:
                    // Each unsupported code reads its argument first and then throws, so
                    // writeNoException at the end is never reached for it.
                    ParcelReaders.readParcelable(data, LocationSettingsStates.CREATOR);
                    throw new UnsupportedOperationException();
                case 3:
                    ParcelReaders.readParcelable(data, SettingsRequest.CREATOR);
                    throw new UnsupportedOperationException();
                case 4:
                    ParcelReaders.readParcelable(data, FlushRequest.CREATOR);
                    throw new UnsupportedOperationException();
                case 5:
                    ParcelReaders.readParcelable(data, DataHolder.CREATOR);
                    throw new UnsupportedOperationException();
                case 6:
                    ParcelReaders.readParcelable(data, FenceState.CREATOR);
                    throw new UnsupportedOperationException();
                case 7:
                    ParcelReaders.readParcelable(data, PlacesData.CREATOR);
                    throw new UnsupportedOperationException();
                case 8:
                    ParcelReaders.readParcelable(data, CurrentLocation.CREATOR);
                    throw new UnsupportedOperationException();
                case 9:
                    ParcelReaders.readParcelable(data, LastLocation.CREATOR);
                    throw new UnsupportedOperationException();
                case 10:
                    // Code 10: the ActivityEvent goes to onActivityEvent, then break leads to the
                    // success reply below.
                    target.onActivityEvent((ActivityEvent)ParcelReaders.readParcelable(data, ActivityEvent.CREATOR));
                    break;
                case 11:
                    // Code 11 works like code 10 but passes a Status to onStatus.
                    target.onStatus((Status)ParcelReaders.readParcelable(data, Status.CREATOR));
                    break;
                case 12:
                    ParcelReaders.readParcelable(data, RemoveRequest.CREATOR);
                    throw new UnsupportedOperationException();
                case 13:
                    ParcelReaders.readParcelable(data, SensorEvent.CREATOR);
                    throw new UnsupportedOperationException();
                case 14:
                    ParcelReaders.readParcelable(data, DataSourceRequest.CREATOR);
                    throw new UnsupportedOperationException();
                case 15:
                    // Codes 15 and 16 read the same PendingResultData type before throwing.
                    ParcelReaders.readParcelable(data, PendingResultData.CREATOR);
                    throw new UnsupportedOperationException();
                case 16:
                    ParcelReaders.readParcelable(data, PendingResultData.CREATOR);
                    throw new UnsupportedOperationException();
                case 17:
                    ParcelReaders.readParcelable(data, GeofenceRequest.CREATOR);
                    throw new UnsupportedOperationException();
                case 18:
                    ParcelReaders.readParcelable(data, GeofenceStatus.CREATOR);
                    throw new UnsupportedOperationException();
                case 19:
                    ParcelReaders.readParcelable(data, ListenerRequest.CREATOR);
                    throw new UnsupportedOperationException();
                case 20:
                    ParcelReaders.readParcelable(data, ListenerResponse.CREATOR);
                    throw new UnsupportedOperationException();
                case 21:
                // Code 21 shares the default branch, as do 1, 24, 25, negative codes and anything
                // above 30; returning false tells Binder the code was not handled.
                default:
                    return false;
                case 22:
                    ParcelReaders.readParcelable(data, SleepClassify.CREATOR);
                    throw new UnsupportedOperationException();
                case 23:
                    ParcelReaders.readParcelable(data, SleepSegment.CREATOR);
                    throw new UnsupportedOperationException();
                case 26:
                    ParcelReaders.readParcelable(data, LocationCallbackResult.CREATOR);
                    throw new UnsupportedOperationException();
                case 27:
                    ParcelReaders.readParcelable(data, SettingsResult.CREATOR);
                    throw new UnsupportedOperationException();
                case 28:
                    ParcelReaders.readParcelable(data, LocationAvailability.CREATOR);
                    throw new UnsupportedOperationException();
                case 29:
                    ParcelReaders.readParcelable(data, ProviderRequest.CREATOR);
                    throw new UnsupportedOperationException();
                case 30:
                    ParcelReaders.readParcelable(data, ProviderState.CREATOR);
                    throw new UnsupportedOperationException();
            }

            // Only codes 10 and 11 get here; writeNoException marks the reply as successful, so
            // the caller's readException does not throw.
            reply.writeNoException();
            return true;
        }
    }
}
