/*
 * Entry point for UPI pay links opened from outside the app. onCreate closes on links UpiUriParser
 * cannot parse. Onboarded users go to IndiaUpiPaymentLauncherActivity with the same URI; other
 * users see one of two non-cancelable dialogs, chosen by whether a PIN exists.
 * handleIntentInSeparateApp instead hands the link to another app, disabling this activity first.
 */
package com.lanvedor.payments.receiver;

import android.app.AlertDialog;
import app.message.ChunkLengthEncoder;
import app.message.IntentRouter;
import app.message.OpenAppClickListener;
import app.message.PaymentsManager;
import app.message.RegisterClickListener;
import app.message.UpiUriParser;
import app.message.WaActivity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.lanvedor.payments.ui.IndiaUpiPaymentLauncherActivity;
import com.lanvedor.util.Log;
import com.lanvedor.R;

public class IndiaUpiPayIntentReceiverActivity extends WaActivity {
   public final PaymentsManager paymentsManager;
   /**
    * Routes on the same PaymentsManager instance that the activity holds.
    */
   public IntentRouter intentRouter;

   public IndiaUpiPayIntentReceiverActivity() {
      PaymentsManager manager = PaymentsManager.getInstance();
      this.paymentsManager = manager;
      this.intentRouter = new IntentRouter(manager);
   }

   public final void handleIntentInSeparateApp() {
      ChunkLengthEncoder.setComponentEnabled(this, IndiaUpiPayIntentReceiverActivity.class, false);
      // This component is disabled before the VIEW intent is sent again so the intent cannot
      // resolve back to this activity. The new intent carries only the original data, not its
      // extras, and the activity finishes whether or not a handler was found.
      Intent intent = new Intent("android.intent.action.VIEW");
      intent.setData(this.getIntent().getData());
      if (intent.resolveActivity(this.getPackageManager()) != null) {
         this.startActivity(intent);
      } else {
         Log.i("PAY: IndiaUpiPayIntentReceiverActivity.handleIntentInSeparateApp no app can handle this uri");
      }

      this.finish();
   }

   @Override
   public Dialog onCreateDialog(int id) {
      // Dialog 10000 asks the user to register and 10001 asks them to open the app; any other id
      // goes to the superclass. Because neither dialog can be cancelled, the OK button is the only
      // way to close it.
      if (id != 10000) {
         if (id != 10001) {
            return super.onCreateDialog(id);
         }

         AlertDialog.Builder builder = new AlertDialog.Builder(this);
         builder.setTitle(this.resourceProvider.getString(R.string.upi_dialog_title));
         builder.setMessage(this.resourceProvider.getString(R.string.upi_dialog_open_app));
         builder.setPositiveButton(this.resourceProvider.getString(R.string.upi_dialog_ok), new OpenAppClickListener(this));
         builder.setCancelable(false);
         return builder.create();
      }

      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle(this.resourceProvider.getString(R.string.upi_dialog_title));
      builder.setMessage(this.resourceProvider.getString(R.string.upi_dialog_register));
      builder.setPositiveButton(this.resourceProvider.getString(R.string.upi_dialog_ok), new RegisterClickListener(this));
      builder.setCancelable(false);
      return builder.create();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // An unparsable URI finishes the activity without showing any UI.
      if (UpiUriParser.parse(this.getIntent().getData()) == null) {
         this.finish();
      } else {
         IntentRouter router = this.intentRouter;
         // state 0 means onboarded, so the payment launches; 2 means not onboarded but a PIN
         // exists, so dialog 10001 shows; 1 means neither, so dialog 10000 shows. Onboarding is
         // checked first, so hasPin is read only for users who are not onboarded.
         int state;
         if (router.paymentsManager.isOnboarded()) {
            state = 0;
         } else {
            boolean hasPin = router.paymentsManager.hasPin();
            state = 1;
            if (hasPin) {
               state = 2;
            }
         }

         if (state != 1) {
            if (state != 2) {
               Intent intent = new Intent(this, IndiaUpiPaymentLauncherActivity.class);
               intent.setData(this.getIntent().getData());
               this.startActivity(intent);
               this.finish();
            } else {
               ChunkLengthEncoder.showDialogSafely(this, 10001);
            }
         } else {
            ChunkLengthEncoder.showDialogSafely(this, 10000);
         }
      }
   }
}
