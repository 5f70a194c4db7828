/*
 * Passes a task's result to the success listener held by a ResultHolder, looking up and invoking
 * the listener under that holder's lock.
 */
package app.message;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public final class ResultListenerRunnable implements Runnable {
    public final ResultHolder holder;
    public final Task task;

    public ResultListenerRunnable(ResultHolder resultHolder, Task task) {
        this.holder = resultHolder;
        this.task = task;
    }

    @Override
    public final void run() {
        ResultHolder resultHolder = this.holder;
        Task task = this.task;
        synchronized (resultHolder.lock) {
            OnSuccessListener successListener = resultHolder.listener;
            if (successListener != null) {
                // getResult runs only when a listener is present, and on the thread executing this
                // runnable.
                successListener.onSuccess(task.getResult());
            }
        }
    }
}
