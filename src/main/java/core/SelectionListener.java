package core;

import androidx.fragment.app.Fragment;

import com.lanvedor.gallery.MediaGalleryActivity;
import com.lanvedor.gallery.MediaGalleryFragmentBase;

import java.util.List;

/** Keeps the gallery's action mode and tabs in step with its selection. */
public class SelectionListener {

    private final MediaGalleryActivity activity;

    public SelectionListener(MediaGalleryActivity activity) {
        this.activity = activity;
    }

    public void onSelectionChanged() {
        activity.updateActionMode();
        refreshTabs(activity);
    }

    /** Binds the tabs' rows again, so that their check marks show the selection. */
    public static void refreshTabs(MediaGalleryActivity activity) {
        for (Fragment fragment : (List<Fragment>) activity.getFragments()) {
            if (fragment instanceof MediaGalleryFragmentBase && ((MediaGalleryFragmentBase) fragment).adapter != null) {
                ((MediaGalleryFragmentBase) fragment).adapter.notifyDataSetChanged();
            }
        }
    }
}
