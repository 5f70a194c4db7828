package app.message;

import com.lanvedor.CodeInputField;
import com.lanvedor.payments.pin.ui.PinBottomSheetDialogFragment;

/** A full PIN: the sheet shows its progress and the PIN goes to the sheet's callback. */
public class PinInputListener implements CodeInputField.OnCodeEnteredListener {
    public final PinBottomSheetDialogFragment sheet;

    public PinInputListener(PinBottomSheetDialogFragment sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onCodeEntered(String code) {
        sheet.showProgress();
        if (sheet.pinCallback != null) {
            sheet.pinCallback.onPinEntered(code);
        }
    }
}
