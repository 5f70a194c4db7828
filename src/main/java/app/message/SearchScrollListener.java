package app.message;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvedor.search.SearchFragment;

/** Dragging the results puts the keyboard away; the scroll is passed on to the thumbnails' player. */
public class SearchScrollListener extends RecyclerView.OnScrollListener {

    public final SearchFragment fragment;

    public SearchScrollListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView view, int state) {
        if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
            ViewTracker.getInstance().hideKeyboard(view);
        }
        fragment.iteratingPlayer.scrollListener.onScrollStateChanged(view, state);
    }
}
