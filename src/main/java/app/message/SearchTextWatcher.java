package app.message;

import android.view.View;

import com.lanvedor.picker.search.GifSearchDialogFragment;

/** The GIF search text, handed on 500 ms after the last edit. */
public class SearchTextWatcher extends MultiTextWatcher {

    public final GifSearchDialogFragment owner;
    public final View view;
    public Runnable pending;

    public SearchTextWatcher(GifSearchDialogFragment owner, View view) {
        this.owner = owner;
        this.view = view;
    }
}
