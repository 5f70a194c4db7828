package core;

import com.lanvedor.gallery.MediaGalleryActivity;

/** The button of the gallery's notice dialog. */
public class DialogListener extends ButtonClickListener {

    public DialogListener(MediaGalleryActivity activity, int dialogId) {
        super(activity, dialogId);
    }
}
