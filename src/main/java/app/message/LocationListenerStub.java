/*
 * Receives incoming listener binder calls through the same token-checking onTransact as the other
 * stubs. dispatchRequest branches on the concrete subclass: a LocationListenerImpl turns code 1
 * into a Location, wraps it in a LocationMessageResponse and posts it as message 1 to its
 * registration's handler. A ResultListenerStub turns code 1 into a StatusResponse and passes its
 * Status to the origin's onResult. Other codes return false, and any other subclass throws on
 * dispatch.
 */
package app.message;

import android.location.Location;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public class LocationListenerStub extends Binder implements IInterface {
    public LocationListenerStub(String descriptor) {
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
            handled = super.onTransact(code, data, reply, flags);
        } else {
            data.enforceInterface(this.getInterfaceDescriptor());
            handled = false;
        }
        if (handled) {
            return true;
        }
        return this.dispatchRequest(code, data, reply, flags);
    }

    public boolean dispatchRequest(int code, Parcel data, Parcel reply, int flags) {
        if (!(this instanceof LocationListenerImpl)) {
            if (!(this instanceof ResultListenerStub)) {
                throw null;
            } else {
                ResultListenerStub listener = (ResultListenerStub) this;
                if (code == 1) {
                    Parcelable.Creator creator = StatusResponse.CREATOR;
                    Parcelable parcelable;
                    // An int of 0 means no object was written and gives null; any other value
                    // means a StatusResponse follows and is built by its CREATOR.
                    if (data.readInt() == 0) {
                        parcelable = null;
                    } else {
                        parcelable = (Parcelable) creator.createFromParcel(data);
                    }
                    StatusResponse response = (StatusResponse) parcelable;
                    // origin is declared as ResultTarget but is cast to StatusResultTarget for the
                    // call, so it must be one or a ClassCastException follows.
                    ResultTarget target = listener.origin;
                    // A null response becomes a null Status passed to onResult rather than an
                    // exception here.
                    Status status = response == null ? null : response.status;
                    ((StatusResultTarget) target).onResult(status);
                    return true;
                } else {
                    return false;
                }
            }
        } else {
            LocationListenerImpl locationListener = (LocationListenerImpl) this;
            if (code == 1) {
                Parcelable.Creator creator = Location.CREATOR;
                Parcelable parcelable;
                // A 0 flag gives a null Location, which is still wrapped and posted.
                if (data.readInt() == 0) {
                    parcelable = null;
                } else {
                    parcelable = (Parcelable) creator.createFromParcel(data);
                }
                Location location = (Location) parcelable;
                // Holding the listener's monitor makes the read of registration and the post
                // exclusive with any other code synchronized on the same listener.
                synchronized (locationListener) {
                    RegistrationResult registration = locationListener.registration;
                    LocationMessageResponse notifier = new LocationMessageResponse(location);
                    ParcelSupport.checkNotNull(notifier, "Notifier must not be null");
                    // Delivery leaves the binder thread: the notifier is sent as obj of a what=1
                    // message, and registration.handler processes it on its own Looper.
                    registration.handler.sendMessage(registration.handler.obtainMessage(1, notifier));
                }
                // Neither code 1 path writes anything into reply.
                return true;
            } else {
                return false;
            }
        }
    }
}
