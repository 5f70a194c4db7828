/*
 * Base bottom-sheet dialog shared by the GIF and sticker searches. On attach it announces itself
 * to a PickerHost context, and it installs show and key listeners on its dialog. On dismiss it
 * marks search as not showing on searchController, reopens the controller's panel when reopenPanel
 * is set, and unlinks the controller and fragment from each other.
 */
package com.lanvedor.picker.search;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.message.DismissKeyListener;
import app.message.PendingRequest;
import app.message.PickerController;
import app.message.PickerHost;
import app.message.PickerUtils;
import app.message.SearchSession;
import app.message.ShowListener;

public abstract class PickerSearchDialogFragment extends BottomSheetDialogFragment {

    /**
     * Set from outside this class; onDismiss clears it along with the controller's searchFragment
     * back-reference.
     */
    public PickerController searchController;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PickerHost) {
            ((PickerHost) context).onSearchFragmentAttached(this);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new ShowListener(this));
        dialog.setOnKeyListener(new DismissKeyListener(this));
        return dialog;
    }

    /**
     * Any fragment that is not a sticker search is treated as a GIF search. Its keyboard is
     * hidden, the session end is logged when a session exists, and the session is cleared before
     * dismissing. A sticker search only dismisses.
     */
    public void closeSearch() {
        if (!(this instanceof StickerSearchDialogFragment)) {
            GifSearchDialogFragment gifSearchDialogFragment = (GifSearchDialogFragment) this;
            gifSearchDialogFragment.viewTracker.hideKeyboard(gifSearchDialogFragment.searchInput);
            SearchSession searchSession = gifSearchDialogFragment.searchSession;
            if (searchSession != null) {
                PickerUtils.logSessionEnd(gifSearchDialogFragment.eventLogger, searchSession);
            }
            gifSearchDialogFragment.searchSession = null;
            gifSearchDialogFragment.dismiss();
            return;
        }
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        PickerController controller = this.searchController;
        if (controller != null) {
            controller.searchShowing = false;
            // Reopening needs both reopenPanel set and a non-null panel; otherwise the panel is
            // left alone.
            if (controller.reopenPanel) {
                PendingRequest panel = controller.panel;
                if (panel != null) {
                    panel.reopen();
                }
            }
            controller.searchFragment = null;
            this.searchController = null;
        }
    }
}
