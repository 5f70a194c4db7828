package app.message;

import android.view.View;

/** The sticker search text, handed on 500 ms after the last edit. */
public class StickerTextWatcher extends MultiTextWatcher {

    public final DebouncedInput owner;
    public final View view;
    public Runnable pending;

    public StickerTextWatcher(DebouncedInput owner, View view) {
        this.owner = owner;
        this.view = view;
    }
}
