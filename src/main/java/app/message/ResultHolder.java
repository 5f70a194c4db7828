/*
 * Bridges the completion of a Play services Task to an executor. When the task succeeded, it
 * submits a ResultListenerRunnable built from this holder and the task.
 */
package app.message;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * Runs its success listener with the result of a task that succeeded.
 */
public final class ResultHolder implements QueuedListener {
    public final Object lock = new Object();
    public final Executor executor;
    public OnSuccessListener listener;

    public ResultHolder(Executor executor, OnSuccessListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(Task task) {
        // isSuccessful is false for failed and cancelled tasks, so nothing is scheduled for them.
        if (task.isSuccessful()) {
            executor.execute(new ResultListenerRunnable(this, task));
        }
    }
}
