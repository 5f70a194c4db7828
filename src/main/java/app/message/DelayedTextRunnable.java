/*
 * When run, passes the text captured at construction to the DebouncedInput owning its
 * DelayedWatcher, whose take stores it as the query and starts the search.
 */
package app.message;

/** Hands the text on once typing paused. */
public class DelayedTextRunnable implements Runnable {

    public final DelayedWatcher watcher;
    public final CharSequence text;

    public DelayedTextRunnable(DelayedWatcher watcher, CharSequence text) {
        this.watcher = watcher;
        this.text = text;
    }

    @Override
    public void run() {
        watcher.owner.take(text);
    }
}
