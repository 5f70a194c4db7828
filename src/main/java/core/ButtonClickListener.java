package core;

import android.content.DialogInterface;

import com.lanvedor.gallery.MediaGalleryActivity;

/** A dialog button that closes the dialog and lets the next one be built afresh. */
public class ButtonClickListener implements DialogInterface.OnClickListener {

    private final MediaGalleryActivity activity;
    private final int dialogId;

    public ButtonClickListener(MediaGalleryActivity activity, int dialogId) {
        this.activity = activity;
        this.dialogId = dialogId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.removeDialog(dialogId);
    }
}
