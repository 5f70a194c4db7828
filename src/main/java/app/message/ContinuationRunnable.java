/*
 * Runs a continuation on a finished task and chains the outcome to the listener. A returned Task
 * gets the listener attached, a thrown exception fails the listener's completion source, and a
 * null Task goes to the listener's onFailure.
 */
package app.message;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class ContinuationRunnable implements Runnable {
    /**
     * Holds both the continuation to run and the completion source that receives its failures.
     */
    public final ContinuationListener listener;
    public final Task task;

    public ContinuationRunnable(ContinuationListener continuationListener, Task task) {
        this.listener = continuationListener;
        this.task = task;
    }

    @Override
    public final void run() {
        ContinuationListener continuationListener = this.listener;
        Task nextTask;
        try {
            // The continuation's return value is cast to Task. Returning another type throws
            // ClassCastException, which the generic catch reports through the completion source.
            nextTask = (Task) continuationListener.continuation.then(this.task);
        } catch (RuntimeExecutionException e) {
            // RuntimeExecutionException wraps an antecedent failure, so its cause is passed on
            // instead. The wrapper itself is used when the cause is not an Exception, for example
            // when it is an Error or null.
            if (e.getCause() instanceof Exception) {
                continuationListener.completionSource.setException((Exception) e.getCause());
            } else {
                continuationListener.completionSource.setException(e);
            }
            return;
        } catch (Exception e) {
            continuationListener.completionSource.setException(e);
            return;
        }
        // A null Task cannot carry listeners, so it is reported as a NullPointerException through
        // the listener's failure path.
        if (nextTask == null) {
            continuationListener.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        Executor executor = TaskExecutors.executor;
        // The same listener is registered for success, failure and cancellation on one shared
        // executor.
        nextTask.addOnSuccessListener(executor, continuationListener);
        nextTask.addOnFailureListener(executor, continuationListener);
        nextTask.addOnCanceledListener(executor, continuationListener);
    }
}
