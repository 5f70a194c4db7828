/*
 * Client-side wrapper that pairs a remote IBinder with its interface descriptor and exposes it
 * through asBinder. transactVoid makes a synchronous call with flags 0 and surfaces any exception
 * the remote side recorded in the reply.
 */
package app.message;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ApiServiceProxy implements IInterface {
    public final IBinder wrappedBroker;
    public final String descriptor;

    public ApiServiceProxy(IBinder broker, String descriptor) {
        this.wrappedBroker = broker;
        this.descriptor = descriptor;
    }

    // Sends the call and recycles both the request and the reply parcel.
    public final void transactVoid(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            wrappedBroker.transact(code, data, reply, 0);
            // readException throws if the reply carries a remote exception; the finally block
            // still recycles both parcels, so callers must not reuse data after this call, even
            // when it throws.
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return wrappedBroker;
    }
}
