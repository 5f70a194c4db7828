/*
 * Drives a PIN sheet's lockout. Each tick rewrites the sheet's status text with the time left, and
 * the finish clears the sheet's timer reference, its error state and the status line.
 */
package app.message;

import android.os.CountDownTimer;
import android.view.View;

import com.lanvedor.R;
import com.lanvedor.payments.pin.ui.PinBottomSheetDialogFragment;

/** Shows the time left of a PIN lockout; at its end the sheet takes a PIN again. */
public class PinCountDownTimer extends CountDownTimer {
    public final PinBottomSheetDialogFragment sheet;

    public PinCountDownTimer(PinBottomSheetDialogFragment sheet, long millisInFuture, long interval) {
        super(millisInFuture, interval);
        this.sheet = sheet;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // CountDownTimer calls this every interval milliseconds until millisInFuture has passed,
        // and the time left is formatted into the countdown string.
        sheet.statusText.setText(sheet.resourceProvider.getString(R.string.pin_lockout_countdown,
                ChunkLengthEncoder.formatDuration(sheet.resourceProvider, millisUntilFinished)));
    }

    @Override
    public void onFinish() {
        // Cleared first, so the sheet no longer holds a timer that has already run out.
        sheet.countDownTimer = null;
        sheet.codeInputField.setErrorState(false);
        sheet.statusText.setVisibility(View.GONE);
    }
}
