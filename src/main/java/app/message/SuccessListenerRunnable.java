/*
 * Hands a finished task to the OnCompleteListener held in a SuccessHolder, reading and calling
 * that listener under the holder's lock.
 */
package app.message;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class SuccessListenerRunnable implements Runnable {
    public final SuccessHolder holder;
    public final Task task;

    public SuccessListenerRunnable(SuccessHolder successHolder, Task task) {
        this.holder = successHolder;
        this.task = task;
    }

    @Override
    public final void run() {
        SuccessHolder successHolder = this.holder;
        Task task = this.task;
        synchronized (successHolder.lock) {
            OnCompleteListener onCompleteListener = successHolder.listener;
            if (onCompleteListener != null) {
                // The whole task is passed, not its result, so the listener decides between
                // success, failure and cancellation. A null listener means no call.
                onCompleteListener.onComplete(task);
            }
        }
    }
}
