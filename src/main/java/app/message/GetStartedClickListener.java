package app.message;

import android.view.View;

import com.lanvedor.payments.ui.AddPaymentMethodBottomSheet;

/** "Get started": logs the action and opens the sheet's onboarding screen for a result. */
public class GetStartedClickListener implements View.OnClickListener {
    public final AddPaymentMethodBottomSheet sheet;

    public GetStartedClickListener(AddPaymentMethodBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        ActionEvent event = sheet.createUserActionEvent(false);
        if (event != null) {
            event.value = 1;
            sheet.eventLogger.log(event, null, false);
        }
        sheet.startActivityForResult(sheet.intent, 10);
    }
}
