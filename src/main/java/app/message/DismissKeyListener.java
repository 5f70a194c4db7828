/*
 * Makes the back key close a picker's search instead of acting on the dialog: every back event is
 * consumed, and closeSearch runs only on a release that was not canceled.
 */
package app.message;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.lanvedor.picker.search.PickerSearchDialogFragment;

/** The back key closes a picker sheet through its closeSearch. */
public class DismissKeyListener implements DialogInterface.OnKeyListener {

    public final PickerSearchDialogFragment fragment;

    public DismissKeyListener(PickerSearchDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // Acting only on the release runs closeSearch once per press, while the down event is
        // still consumed below.
        if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
            fragment.closeSearch();
        }
        return true;
    }
}
