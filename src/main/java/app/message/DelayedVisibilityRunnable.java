/*
 * When run, passes the text captured at construction to the DebouncedInput owning its
 * DelayedVisibilityWatcher, whose take stores it as the query and runs the search.
 */
package app.message;

/** Hands the text on once typing paused. */
public class DelayedVisibilityRunnable implements Runnable {

    public final DelayedVisibilityWatcher watcher;
    public final CharSequence text;

    public DelayedVisibilityRunnable(DelayedVisibilityWatcher watcher, CharSequence text) {
        this.watcher = watcher;
        this.text = text;
    }

    @Override
    public void run() {
        watcher.owner.take(text);
    }
}
