/*
 * A task that callers complete themselves: setResult, setException or trySetCanceled sets its
 * outcome under the lock, then the ListenerQueue dispatches the waiting listeners. Each add method
 * wraps its listener in a holder with an executor and queues it; when it is added after completion
 * it is dispatched at once. The getters read the same state under the same lock. continueWithTask
 * chains a fresh TaskImpl that a ContinuationListener completes from this one.
 */
package app.message;

import android.app.Activity;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * A task completed once with a result, an exception or a cancellation. Its listeners wait in a
 * ListenerQueue and run on their executors when it completes.
 */
public class TaskImpl extends Task implements StatusResultTarget {
    /**
     * Guards complete, canceled, result and exception; dispatch runs after the lock is released,
     * so no listener code runs while it is held.
     */
    private final Object lock = new Object();
    private final ListenerQueue listeners = new ListenerQueue();
    private boolean complete;
    private boolean canceled;
    private Object result;
    private Exception exception;

    public void setResult(Object value) {
        synchronized (lock) {
            // A second completion throws IllegalStateException and keeps the first outcome.
            checkNotComplete();
            complete = true;
            result = value;
        }
        listeners.dispatch(this);
    }

    public void setException(Exception e) {
        // A null exception would leave exception null, and isSuccessful would then report the
        // failed task as a success.
        ParcelSupport.checkNotNull(e, "Exception must not be null");
        synchronized (lock) {
            checkNotComplete();
            complete = true;
            exception = e;
        }
        listeners.dispatch(this);
    }

    /**
     * Unlike the setters, a task that is already complete makes this return false instead of
     * throwing.
     */
    public boolean trySetCanceled() {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            canceled = true;
        }
        listeners.dispatch(this);
        return true;
    }

    // Succeeds with the result when the status does, else fails with the status.
    public void complete(Status status, Object value) {
        // For example, a null status makes the task fail with an ApiException carrying
        // Status.RESULT_INTERNAL_ERROR.
        if (status != null && status.isSuccess()) {
            setResult(value);
        } else {
            setException(new ApiException(status != null ? status : Status.RESULT_INTERNAL_ERROR));
        }
    }

    @Override
    public void onResult(Status status) {
        // The status serves both as the check and as the value, so a successful task's result is
        // the Status itself.
        complete(status, status);
    }

    private void checkNotComplete() {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            // A null result still counts as success when the task completed without cancellation
            // or exception.
            return complete && !canceled && exception == null;
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public Object getResult() {
        synchronized (lock) {
            // The checks run in this order: incomplete throws IllegalStateException, cancelled
            // throws CancellationException, and failed wraps the cause in
            // RuntimeExecutionException.
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    @Override
    public Object getResult(Class type) throws Throwable {
        synchronized (lock) {
            // An exception of the asked type is thrown as it is rather than wrapped; on success
            // exception is null, isInstance is false, and the call falls through to getResult.
            if (type.isInstance(exception)) {
                throw (Throwable) type.cast(exception);
            }
        }
        return getResult();
    }

    /**
     * The listener is queued before completion is checked, so a completion racing in between is
     * covered: either the completer's dispatch or this one reaches it.
     */
    private Task add(QueuedListener listener) {
        listeners.addListener(listener);
        synchronized (lock) {
            if (!complete) {
                return this;
            }
        }
        listeners.dispatch(this);
        return this;
    }

    @Override
    public Task addOnSuccessListener(Executor executor, OnSuccessListener listener) {
        return add(new ResultHolder(executor, listener));
    }

    @Override
    public Task addOnSuccessListener(OnSuccessListener listener) {
        // Listeners added without an executor run on the main thread.
        return addOnSuccessListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public Task addOnSuccessListener(Activity activity, OnSuccessListener listener) {
        // The activity is ignored: the listener is not tied to its lifecycle and runs on the main
        // thread.
        return addOnSuccessListener(listener);
    }

    @Override
    public Task addOnFailureListener(Executor executor, OnFailureListener listener) {
        return add(new FailureHolder(executor, listener));
    }

    @Override
    public Task addOnFailureListener(OnFailureListener listener) {
        return addOnFailureListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public Task addOnFailureListener(Activity activity, OnFailureListener listener) {
        return addOnFailureListener(listener);
    }

    @Override
    public Task addOnCompleteListener(Executor executor, OnCompleteListener listener) {
        return add(new SuccessHolder(executor, listener));
    }

    @Override
    public Task addOnCanceledListener(Executor executor, OnCanceledListener listener) {
        // The method reference adapts OnCanceledListener to the listener type that CancelHolder
        // takes.
        return add(new CancelHolder(executor, listener::onCanceled));
    }

    @Override
    public Task continueWithTask(Executor executor, Continuation continuation) {
        // next completes only once the continuation, run on the executor after this task
        // completes, has given its outcome through ContinuationListener.
        TaskImpl next = new TaskImpl();
        addOnCompleteListener(executor, new ContinuationListener(continuation, next));
        return next;
    }
}
