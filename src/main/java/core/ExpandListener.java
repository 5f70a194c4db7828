/*
 * Handles the search action view: expanding is always allowed, and collapsing clears the
 * activity's search text and query, then tells the current tab to show its whole list.
 */
package core;

import android.view.MenuItem;

import com.lanvedor.gallery.MediaGalleryActivity;

/** Closing the search shows the selected tab's whole list again. */
public class ExpandListener implements MenuItem.OnActionExpandListener {

    private final MediaGalleryActivity activity;

    public ExpandListener(MediaGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        // Returning true lets the search view expand.
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        activity.searchText = "";
        activity.searchState.query = null;
        GalleryFragment fragment = MediaGalleryActivity.getCurrentFragment(activity);
        // When no tab fragment is current, only the search state is cleared.
        if (fragment != null) {
            fragment.onSearchCleared();
        }
        return true;
    }
}
