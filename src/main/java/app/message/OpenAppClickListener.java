/*
 * A dialog button listener that hands the pending intent from the payment receiver activity to
 * another app.
 */
package app.message;

import android.content.DialogInterface;

import com.lanvedor.payments.receiver.IndiaUpiPayIntentReceiverActivity;

/** Hands the link to another UPI app. */
public class OpenAppClickListener implements DialogInterface.OnClickListener {
    public final IndiaUpiPayIntentReceiverActivity activity;

    public OpenAppClickListener(IndiaUpiPayIntentReceiverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Acts the same for any button or dialog.
        activity.handleIntentInSeparateApp();
    }
}
