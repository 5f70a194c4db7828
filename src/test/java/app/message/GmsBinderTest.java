/*
 * Drives Binder stubs by hand, the way a remote caller would, and checks what reaches their
 * TaskImpl or listener. After a transaction, call rewinds the reply and rethrows any exception the
 * stub wrote there, and failure reads the ApiException of a settled task. The stubs answer false
 * for codes they do not know and refuse some codes with UnsupportedOperationException. A wrong
 * descriptor is refused with SecurityException. The last test aims two proxies at a local Binder
 * to check the code and data they send and the error they rethrow.
 */
package app.message;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GmsBinderTest {
    // Transacts code with the descriptor and the arguments, each behind a non-null marker or a 0.
    private static boolean call(Binder binder, String descriptor, int code, Parcelable... args) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // The descriptor goes first, since the stub checks it before reading any argument.
        data.writeInterfaceToken(descriptor);
        for (Parcelable arg : args) {
            data.writeInt(arg == null ? 0 : 1);
            if (arg != null) {
                arg.writeToParcel(data, 0);
            }
        }
        // The tests assert this return value, which tells whether the stub handled the code.
        boolean handled = binder.transact(code, data, reply, 0);
        // An empty reply means the stub wrote nothing, so no header is read. Otherwise the reply
        // is rewound so that readException sees the header and rethrows any exception written
        // there.
        if (reply.dataSize() > 0) {
            reply.setDataPosition(0);
            reply.readException();
        }
        return handled;
    }

    private static ApiException failure(TaskImpl task) {
        // The stubs settle their task during transact, so the task must already be complete here.
        assertTrue(task.isComplete());
        return (ApiException) task.getException();
    }

    @Test
    public void fusedStubDeliversNodeEventsAndStatus() throws Exception {
        TaskImpl events = new TaskImpl();
        ActivityEvent event = new ActivityEvent(0, new ArrayList<>(Arrays.asList(new EventItem("n", "watch"))));
        // Code 10 carries an ActivityEvent that becomes the task's result. Code 11 carries a
        // Status that fails the task with an ApiException holding the same status code.
        assertTrue(call(new FusedCallbackImpl(events), FusedCallbackImpl.DESCRIPTOR, 10, event));
        assertEquals("watch", ((EventItem) ((ActivityEvent) events.getResult()).items.get(0)).name);
        TaskImpl statuses = new TaskImpl();
        assertTrue(call(new FusedCallbackImpl(statuses), FusedCallbackImpl.DESCRIPTOR, 11, new Status(8)));
        assertEquals(8, failure(statuses).getStatusCode());
    }

    @Test
    public void fusedStubRefusesUnsupportedCodes() throws Exception {
        FusedCallbackImpl stub = new FusedCallbackImpl(new TaskImpl());
        // Codes 15 and 2 throw, the latter even with a null argument, while code 21 just returns
        // false.
        assertThrows(UnsupportedOperationException.class, () -> call(stub, FusedCallbackImpl.DESCRIPTOR, 15, new PendingResultData(1)));
        assertThrows(UnsupportedOperationException.class, () -> call(stub, FusedCallbackImpl.DESCRIPTOR, 2, (Parcelable) null));
        assertFalse(call(stub, FusedCallbackImpl.DESCRIPTOR, 21));
        // A foreign descriptor is refused even for code 10, which is handled when the descriptor
        // matches.
        assertThrows(SecurityException.class, () -> call(stub, "other", 10));
    }

    @Test
    public void locationFixIsPostedToTheListenersHandler() throws Exception {
        List<Location> fixes = new ArrayList<>();
        LocationListenerImpl stub = new LocationListenerImpl(new RegistrationResult(Looper.getMainLooper(), fixes::add));
        // With the main looper paused, the fix stays queued, which shows that the stub posts to
        // the listener's looper instead of calling the listener inline. Idling then delivers it.
        shadowOf(Looper.getMainLooper()).pause();
        Location fix = new Location("gps");
        fix.setLatitude(52.5);
        assertTrue(call(stub, LocationListenerImpl.DESCRIPTOR, 1, fix));
        assertTrue(fixes.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(52.5, fixes.get(0).getLatitude(), 0);
        assertFalse(call(stub, LocationListenerImpl.DESCRIPTOR, 2));
    }

    @Test
    public void resultListenerDeliversTheStatus() throws Exception {
        TaskImpl success = new TaskImpl();
        // A StatusResponse holding success becomes the result, and a null argument fails the task
        // with the internal-error status code.
        assertTrue(call(new ResultListenerStub(success), ResultListenerStub.DESCRIPTOR, 1, new StatusResponse(Status.RESULT_SUCCESS)));
        assertEquals(Status.RESULT_SUCCESS, success.getResult());
        TaskImpl missing = new TaskImpl();
        assertTrue(call(new ResultListenerStub(missing), ResultListenerStub.DESCRIPTOR, 1, (Parcelable) null));
        assertEquals(Status.RESULT_INTERNAL_ERROR.getStatusCode(), failure(missing).getStatusCode());
        assertFalse(call(new ResultListenerStub(missing), ResultListenerStub.DESCRIPTOR, 3));
    }

    @Test
    public void statusCallbackDeliversResultsAndRefusesTheRest() throws Exception {
        TaskImpl task = new TaskImpl();
        StatusCallbackImpl stub = new StatusCallbackImpl(task);
        // Code 1 takes a status and a result. Success makes the result the task's value, while a
        // timeout status with no result fails the task with that status code.
        assertTrue(call(stub, StatusCallbackImpl.DESCRIPTOR, 1, Status.RESULT_SUCCESS, new ResultData()));
        assertTrue(task.getResult() instanceof ResultData);
        TaskImpl failed = new TaskImpl();
        assertTrue(call(new StatusCallbackImpl(failed), StatusCallbackImpl.DESCRIPTOR, 1, Status.RESULT_TIMEOUT, null));
        assertEquals(Status.RESULT_TIMEOUT.getStatusCode(), failure(failed).getStatusCode());
        // Code 15 is refused even though its arguments are well formed.
        assertThrows(UnsupportedOperationException.class, () -> call(stub, StatusCallbackImpl.DESCRIPTOR, 15, Status.RESULT_SUCCESS, new ActivityTransitionResult()));
        assertFalse(call(stub, StatusCallbackImpl.DESCRIPTOR, 5));
    }

    @Test
    public void proxiesSendTheCallAndRethrowTheRemoteError() throws Exception {
        List<Integer> codes = new ArrayList<>();
        // The fake remote records the code plus the first int in the data, so 11, 21 and 32 prove
        // that each call's code and payload arrived. For code 2 it writes an exception into the
        // reply.
        IBinder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                codes.add(code + data.readInt());
                if (code == 2) {
                    reply.writeException(new IllegalStateException("refused"));
                } else {
                    reply.writeNoException();
                }
                return true;
            }
        };
        ApiServiceProxy api = new ApiServiceProxy(remote, "api");
        LocationServiceProxy location = new LocationServiceProxy(remote, "location");
        Parcel first = Parcel.obtain();
        first.writeInt(10);
        api.transactVoid(1, first);
        Parcel second = Parcel.obtain();
        second.writeInt(20);
        location.transactVoid(1, second);
        Parcel third = Parcel.obtain();
        third.writeInt(30);
        // The exception the remote wrote comes back out of transactVoid as the same type.
        assertThrows(IllegalStateException.class, () -> api.transactVoid(2, third));
        assertEquals(Arrays.asList(11, 21, 32), codes);
        // asBinder hands back the remote the proxy was built on.
        assertSame(remote, location.asBinder());
    }
}
