/*
 * Queues completion listeners and runs them for a task, letting one thread drain the queue while
 * other threads only add to it.
 */
package app.message;

import com.google.android.gms.tasks.Task;

import java.util.ArrayDeque;
import java.util.Queue;

public final class ListenerQueue {
    /**
     * Created lazily by addListener, and null until then; dispatch returns at once while it is
     * null.
     */
    public Queue pendingListeners;
    public boolean running;
    public final Object lock = new Object();

    public final void dispatch(Task task) {
        QueuedListener queuedListener;
        synchronized (this.lock) {
            // Only one caller drains the queue at a time
            if (this.pendingListeners == null || this.running) {
                return;
            }
            // Marks that a drain is in progress, so a second dispatch call meanwhile returns
            // immediately. Listeners added during the drain are picked up by the current loop.
            this.running = true;
        }
        while (true) {
            synchronized (this.lock) {
                queuedListener = (QueuedListener) this.pendingListeners.poll();
                if (queuedListener == null) {
                    this.running = false;
                    return;
                }
            }
            // Runs outside the lock, so a listener can call addListener without blocking, and a
            // listener added that way runs later in this same loop.
            queuedListener.onComplete(task);
        }
    }

    public final void addListener(QueuedListener queuedListener) {
        synchronized (this.lock) {
            if (this.pendingListeners == null) {
                this.pendingListeners = new ArrayDeque();
            }
            this.pendingListeners.add(queuedListener);
        }
    }
}
