/*
 * Registered on a task, it forwards a failure to its listener: onComplete posts a
 * FailureListenerRunnable for the task to the given executor only when the task neither succeeded
 * nor was canceled, so successes and cancellations post nothing.
 */
package app.message;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * Runs its failure listener with the exception of a task that failed.
 */
public final class FailureHolder implements QueuedListener {
    public final Object lock = new Object();
    public final Executor executor;
    public OnFailureListener listener;

    public FailureHolder(Executor executor, OnFailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(Task task) {
        if (!task.isSuccessful() && !task.isCanceled()) {
            executor.execute(new FailureListenerRunnable(this, task));
        }
    }
}
