/*
 * Click handler for the PIN sheet's continue button. It reads the typed code and passes it on
 * through a new PinInputListener.
 */
package app.message;

import android.view.View;

import com.lanvedor.payments.pin.ui.PinBottomSheetDialogFragment;

/** The sheet's button sends the PIN once all its digits are in. */
public class ContinueClickListener implements View.OnClickListener {
    public final PinBottomSheetDialogFragment sheet;

    public ContinueClickListener(PinBottomSheetDialogFragment sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        String code = sheet.codeInputField.getCode();
        // A short or disabled field ignores the click: three digits in a four-digit field send
        // nothing.
        if (code.length() == sheet.codeInputField.length && sheet.codeInputField.isEnabled()) {
            new PinInputListener(sheet).onCodeEntered(code);
        }
    }
}
