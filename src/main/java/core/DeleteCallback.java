package core;

import com.lanvedor.gallery.MediaGalleryActivity;

/** After a delete: the dialog goes, and so does the selection mode. */
public class DeleteCallback {

    private final MediaGalleryActivity activity;

    public DeleteCallback(MediaGalleryActivity activity) {
        this.activity = activity;
    }

    public void onDeleted() {
        activity.removeDialog(13);
        if (activity.actionMode != null) {
            activity.actionMode.finish();
        }
    }
}
