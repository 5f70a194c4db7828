package app.message;

import android.view.View;

import com.lanvedor.picker.search.StickerSearchDialogFragment;

/** The sticker search text, handed on 500 ms after the last edit. */
public class StickerTextWatcher extends MultiTextWatcher {

    public final StickerSearchDialogFragment owner;
    public final View view;
    public Runnable pending;

    public StickerTextWatcher(StickerSearchDialogFragment owner, View view) {
        this.owner = owner;
        this.view = view;
    }
}
