package app.message;

import android.view.View;

/** The GIF search text, handed on 500 ms after the last edit. */
public class SearchTextWatcher extends MultiTextWatcher {

    public final DebouncedInput owner;
    public final View view;
    public Runnable pending;

    public SearchTextWatcher(DebouncedInput owner, View view) {
        this.owner = owner;
        this.view = view;
    }
}
