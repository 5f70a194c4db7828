/*
 * When run, passes the text captured at construction to the DebouncedInput owning its
 * DelayedVisibilityWatcher2, whose take stores it as the query and runs the search on it.
 */
package app.message;

/** Hands the text on once typing paused. */
public class DelayedVisibilityRunnable2 implements Runnable {

    public final DelayedVisibilityWatcher2 watcher;
    public final CharSequence text;

    public DelayedVisibilityRunnable2(DelayedVisibilityWatcher2 watcher, CharSequence text) {
        this.watcher = watcher;
        this.text = text;
    }

    @Override
    public void run() {
        watcher.owner.take(text);
    }
}
