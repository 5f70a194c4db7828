/*
 * Delivers a failed task's exception to the failure listener stored in a FailureHolder, reading
 * and calling the listener under the holder's lock.
 */
package app.message;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

public final class FailureListenerRunnable implements Runnable {
    public final FailureHolder holder;
    public final Task task;

    public FailureListenerRunnable(FailureHolder failureHolder, Task task) {
        this.holder = failureHolder;
        this.task = task;
    }

    @Override
    public final void run() {
        FailureHolder failureHolder = this.holder;
        Task task = this.task;
        // The call runs inside the lock, so any code that sets listener under the same lock waits
        // until onFailure returns. A null listener means nothing is delivered.
        synchronized (failureHolder.lock) {
            OnFailureListener failureListener = failureHolder.listener;
            if (failureListener != null) {
                failureListener.onFailure(task.getException());
            }
        }
    }
}
