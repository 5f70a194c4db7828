/*
 * Answers the dialog button by showing a sheet for adding a payment method, whose intent opens the
 * setup screen in setup mode 1. On success, the receiver activity passes its own intent's data on
 * to the UPI payment launcher and then closes.
 */
package app.message;

import android.content.DialogInterface;
import android.content.Intent;

import com.lanvedor.payments.receiver.IndiaUpiPayIntentReceiverActivity;
import com.lanvedor.payments.ui.AddPaymentMethodBottomSheet;
import com.lanvedor.payments.ui.IndiaUpiPaymentLauncherActivity;
import com.lanvedor.payments.ui.IndonesiaPayBloksActivity;

/** Offers to set up payments; once onboarding is done, the link's payment opens. */
public class RegisterClickListener implements DialogInterface.OnClickListener {
    public final IndiaUpiPayIntentReceiverActivity activity;

    public RegisterClickListener(IndiaUpiPayIntentReceiverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AddPaymentMethodBottomSheet sheet = new AddPaymentMethodBottomSheet();
        sheet.intent = new Intent(activity, IndonesiaPayBloksActivity.class).putExtra("extra_setup_mode", 1);
        sheet.successCallback = () -> {
            // The receiver's incoming data Uri is passed on unchanged, so the launcher gets the
            // same payment link the receiver was opened with.
            activity.startActivity(new Intent(activity, IndiaUpiPaymentLauncherActivity.class).setData(activity.getIntent().getData()));
            // Finishing takes the receiver off the back stack, so pressing back does not return to
            // it.
            activity.finish();
        };
        sheet.show(activity.getSupportFragmentManager(), "add_payment_method");
    }
}
