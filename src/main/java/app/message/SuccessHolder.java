/*
 * Queued on-complete listener of a task: when the task completes, it hands a
 * SuccessListenerRunnable holding itself and the task to its executor, so the listener runs there
 * whether the task succeeded, failed or was cancelled.
 */
package app.message;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * Runs its on-complete listener with the task, however it completed.
 */
public final class SuccessHolder implements QueuedListener {
    public final Object lock = new Object();
    public final Executor executor;
    public OnCompleteListener listener;

    public SuccessHolder(Executor executor, OnCompleteListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(Task task) {
        executor.execute(new SuccessListenerRunnable(this, task));
    }
}
