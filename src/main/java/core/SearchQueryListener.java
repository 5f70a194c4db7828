/*
 * Takes the debounced search text and records it on the gallery screen and in its search state,
 * then passes that state to the visible tab so the tab can filter its rows.
 */
package core;

import app.message.DebouncedInput;

import com.lanvedor.gallery.MediaGalleryActivity;

/** Hands the search text to the selected tab once typing paused. */
public class SearchQueryListener implements DebouncedInput.Search {

    private final MediaGalleryActivity activity;

    public SearchQueryListener(MediaGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run(String text) {
        activity.searchText = text;
        activity.searchState.query = text;
        GalleryFragment fragment = MediaGalleryActivity.getCurrentFragment(activity);
        // No tab may be current; then the text is only stored on the activity.
        if (fragment != null) {
            fragment.onSearchChanged(activity.searchState);
        }
    }
}
