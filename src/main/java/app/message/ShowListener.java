/*
 * When a picker dialog shows, finds the material bottom-sheet container inside it and sets that
 * container's behavior to expanded.
 */
package app.message;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lanvedor.picker.search.PickerSearchDialogFragment;

/** Opens a picker sheet all the way once it shows. */
public class ShowListener implements DialogInterface.OnShowListener {

    public final PickerSearchDialogFragment fragment;

    public ShowListener(PickerSearchDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // A dialog without a design_bottom_sheet view returns null and is left as it is.
        // BottomSheetBehavior.from throws if the found view carries no such behavior.
        View sheet = ((Dialog) dialog).findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet != null) {
            BottomSheetBehavior.from(sheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
