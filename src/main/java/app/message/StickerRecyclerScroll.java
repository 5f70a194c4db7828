/*
 * Scroll listener for the sticker grid: once the user starts dragging it, the keyboard of the
 * fragment's search input is hidden through ViewTracker.
 */
package app.message;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvedor.picker.search.StickerSearchDialogFragment;

/** Dragging the sticker grid puts the keyboard away. */
public class StickerRecyclerScroll extends RecyclerView.OnScrollListener {

    public final StickerSearchDialogFragment fragment;

    public StickerRecyclerScroll(StickerSearchDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView view, int state) {
        // Only a user drag counts; the settling and idle states leave the keyboard as it is.
        if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
            ViewTracker.getInstance().hideKeyboard(fragment.searchInput);
        }
    }
}
