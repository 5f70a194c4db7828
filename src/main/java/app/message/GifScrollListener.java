/*
 * Hides the keyboard of the sheet's search input as soon as the user starts dragging the GIF grid.
 */
package app.message;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvedor.picker.search.GifSearchDialogFragment;

/** Dragging the GIF grid puts the keyboard away. */
public class GifScrollListener extends RecyclerView.OnScrollListener {

    public final GifSearchDialogFragment fragment;

    public GifScrollListener(GifSearchDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView view, int state) {
        // Only the start of a drag hides the keyboard; idle and settling states leave it as it is.
        if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
            fragment.viewTracker.hideKeyboard(fragment.searchInput);
        }
    }
}
