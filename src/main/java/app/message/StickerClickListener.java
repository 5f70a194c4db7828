/*
 * Click listener that empties the sticker fragment's search input; setText fires the input's text
 * watchers as a typed edit would.
 */
package app.message;

import android.view.View;

import com.lanvedor.picker.search.StickerSearchDialogFragment;

/** Clears the sticker search text. */
public class StickerClickListener implements View.OnClickListener {

    public final StickerSearchDialogFragment fragment;

    public StickerClickListener(StickerSearchDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.searchInput.setText("");
    }
}
