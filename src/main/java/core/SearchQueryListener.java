package core;

import androidx.appcompat.widget.SearchView;

import com.lanvedor.gallery.MediaGalleryActivity;

/** Hands the search text to the selected tab as it is typed. */
public class SearchQueryListener implements SearchView.OnQueryTextListener {

    private final MediaGalleryActivity activity;

    public SearchQueryListener(MediaGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return onQueryTextChange(query);
    }

    @Override
    public boolean onQueryTextChange(String text) {
        activity.searchText = text;
        activity.searchState.query = text;
        GalleryFragment fragment = MediaGalleryActivity.getCurrentFragment(activity);
        if (fragment != null) {
            fragment.onSearchChanged(activity.searchState);
        }
        return true;
    }
}
