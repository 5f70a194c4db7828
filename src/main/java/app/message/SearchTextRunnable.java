package app.message;

import com.lanvedor.picker.search.GifSearchDialogFragment;

/** Searches the GIF text once typing paused; a sheet whose views are gone searches nothing. */
public class SearchTextRunnable implements Runnable {

    public final SearchTextWatcher watcher;
    public final CharSequence text;

    public SearchTextRunnable(SearchTextWatcher watcher, CharSequence text) {
        this.watcher = watcher;
        this.text = text;
    }

    @Override
    public void run() {
        if (watcher.owner.resultsView != null) {
            GifSearchDialogFragment.applySearchQuery(watcher.owner, text);
        }
    }
}
