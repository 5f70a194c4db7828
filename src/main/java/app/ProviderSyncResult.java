package app;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** The outcome of a provider sync: the primary listeners run when it succeeds, the secondary when it fails. */
public class ProviderSyncResult {
    public final ListenerList primaryListeners = new ListenerList();
    public final ListenerList secondaryListeners = new ListenerList();

    /** Listeners that run once it completes; one added later runs at once. A null executor runs it directly. */
    public static class ListenerList {
        private final List<Runnable> listeners = new ArrayList<>();
        private boolean done;

        public void addListener(Runnable listener, Executor executor) {
            Runnable run = executor == null ? listener : () -> executor.execute(listener);
            synchronized (this) {
                if (!done) {
                    listeners.add(run);
                    return;
                }
            }
            run.run();
        }

        public void complete() {
            List<Runnable> waiting;
            synchronized (this) {
                done = true;
                waiting = new ArrayList<>(listeners);
                listeners.clear();
            }
            for (Runnable listener : waiting) {
                listener.run();
            }
        }

        public synchronized boolean isDone() {
            return done;
        }
    }
}
