/*
 * A task completion listener that acts only on canceled tasks. On cancellation it posts a
 * CancelRunnable, built around this holder, to the given executor. Tasks that succeed or fail are
 * ignored.
 */
package app.message;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * Runs its listener when the task is canceled.
 */
public final class CancelHolder implements QueuedListener {
    public final Object lock = new Object();
    public final Executor executor;
    public CancellationListener listener;

    public CancelHolder(Executor executor, CancellationListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isCanceled()) {
            executor.execute(new CancelRunnable(this));
        }
    }
}
