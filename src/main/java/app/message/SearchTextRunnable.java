package app.message;

/** Hands the GIF search text on once typing paused. */
public class SearchTextRunnable implements Runnable {

    public final SearchTextWatcher watcher;
    public final CharSequence text;

    public SearchTextRunnable(SearchTextWatcher watcher, CharSequence text) {
        this.watcher = watcher;
        this.text = text;
    }

    @Override
    public void run() {
        watcher.owner.query = text;
    }
}
