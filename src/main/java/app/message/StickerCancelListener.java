/*
 * Click listener that closes the sticker search sheet by calling closeSearch on the fragment it
 * was built with.
 */
package app.message;

import android.view.View;

import com.lanvedor.picker.search.StickerSearchDialogFragment;

/** Closes the sticker sheet. */
public class StickerCancelListener implements View.OnClickListener {

    public final StickerSearchDialogFragment fragment;

    public StickerCancelListener(StickerSearchDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.closeSearch();
    }
}
