package com.lanvedor.payments;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import app.message.KeyValueStore;
import app.message.TextEntryDialog;
import app.message.UpiUriParser;

import com.lanvedor.R;
import com.lanvedor.payments.pin.ui.PinBottomSheetDialogFragment;
import com.lanvedor.payments.receiver.IndiaUpiPayIntentReceiverActivity;
import com.lanvedor.payments.ui.AddPaymentMethodBottomSheet;
import com.lanvedor.payments.ui.IndiaUpiPaymentLauncherActivity;
import com.lanvedor.payments.ui.IndonesiaPayBloksActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A upi://pay link opens the payment, offers set-up or another app, or is dropped. */
@RunWith(RobolectricTestRunner.class)
public class UpiLinkTest {
    /**
     * A complete link with payee address, payee name, amount and currency, used wherever a valid
     * link is needed.
     */
    private static final String LINK = "upi://pay?pa=shop@bank&pn=Shop&am=120.50&cu=INR";

    /**
     * Delivers the link as an ACTION_VIEW intent, as an external app opening it would.
     */
    private static IndiaUpiPayIntentReceiverActivity open(String link) {
        return Robolectric.buildActivity(IndiaUpiPayIntentReceiverActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
    }

    @Test
    public void anOnboardedAccountGoesToThePaymentAndItsPinSheet() {
        KeyValueStore.getInstance().put("payments_onboarded", "1");
        IndiaUpiPayIntentReceiverActivity activity = open(LINK);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IndiaUpiPaymentLauncherActivity.class.getName(), next.getComponent().getClassName());
        // The link must reach the payment screen unchanged as the intent data.
        assertEquals(LINK, next.getDataString());
        assertTrue(activity.isFinishing());

        IndiaUpiPaymentLauncherActivity payment = Robolectric.buildActivity(IndiaUpiPaymentLauncherActivity.class, next).setup().get();
        payment.findViewById(R.id.upi_pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pressing Pay on the forwarded screen must open the PIN sheet under the tag "pin".
        assertTrue(payment.getSupportFragmentManager().findFragmentByTag("pin") instanceof PinBottomSheetDialogFragment);
    }

    @Test
    public void withoutOnboardingTheDialogOffersSetUpOrAnotherApp() throws Exception {
        // With neither flag stored, the dialog asks the user to set up payments.
        IndiaUpiPayIntentReceiverActivity activity = open(LINK);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Set up payments to pay this UPI link.", shadowOf(dialog).getMessage().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AddPaymentMethodBottomSheet sheet = (AddPaymentMethodBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("add_payment_method");
        // Set-up hands the add sheet an intent with extra_setup_mode 1, which makes onboarding
        // start from its wallet list.
        assertEquals(1, sheet.intent.getIntExtra("extra_setup_mode", 0));

        // With only the PIN flag stored the user is not onboarded, so the dialog points to another
        // UPI app.
        KeyValueStore.getInstance().put("payments_pin_set", "1");
        activity = open(LINK);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("another UPI app"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ComponentName receiver = new ComponentName(activity, IndiaUpiPayIntentReceiverActivity.class);
        // Choosing another app disables this receiver component, so later links go elsewhere, and
        // it closes the screen.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, activity.getPackageManager().getComponentEnabledSetting(receiver));
        assertTrue(activity.isFinishing());

        // Finishing the onboarding takes the links again.
        Screens.click(Robolectric.buildActivity(IndonesiaPayBloksActivity.class, new Intent().putExtra("screen_name", "indopay_p_done")).setup().get(), "Done");
        // Done on the last onboarding screen must switch the receiver back on.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, activity.getPackageManager().getComponentEnabledSetting(receiver));
    }

    @Test
    public void aLinkThatDoesNotParseClosesTheScreen() {
        // A link without a payee address (pa) does not parse, and the screen closes at once.
        assertTrue(open("upi://pay?pn=Shop").isFinishing());
        // The parser returns null for no URI, a host other than pay, an unknown currency, a
        // negative or non-numeric amount, and three decimals in the default currency.
        assertNull(UpiUriParser.parse(null));
        assertNull(UpiUriParser.parse(Uri.parse("upi://collect?pa=shop@bank")));
        assertNull(UpiUriParser.parse(Uri.parse("upi://pay?pa=shop@bank&cu=XYZ")));
        assertNull(UpiUriParser.parse(Uri.parse("upi://pay?pa=shop@bank&am=1.005")));
        assertNull(UpiUriParser.parse(Uri.parse("upi://pay?pa=shop@bank&am=-3")));
        assertNull(UpiUriParser.parse(Uri.parse("upi://pay?pa=shop@bank&am=ten")));
        // The same three-decimal amount is accepted with BHD, so the number of decimals allowed
        // depends on the currency.
        assertEquals("BHD", UpiUriParser.parse(Uri.parse("upi://pay?pa=shop@bank&am=1.005&cu=BHD")).currency);
    }

    @Test
    public void aLinkWithoutAnAmountAsksForItAndShowsThePaymentWithItsNote() {
        // The link has no am parameter, so the screen must ask for the amount in a
        // TextEntryDialog.
        IndiaUpiPaymentLauncherActivity payment = Robolectric.buildActivity(IndiaUpiPaymentLauncherActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay?pa=shop@bank&pn=Shop&tn=Lunch"))).setup().get();
        TextEntryDialog amount = (TextEntryDialog) ShadowDialog.getLatestDialog();
        // A blank entry keeps OK disabled.
        amount.editor.setText(" ");
        assertFalse(amount.okButton.isEnabled());
        // 1.005 enables OK but is refused on click: the dialog stays open.
        amount.editor.setText("1.005");
        amount.okButton.performClick();
        assertTrue(amount.isShowing());
        // 12.5 is accepted and closes the dialog. The summary shows INR because the link has no cu
        // parameter, and the tn note shows in the entry view.
        amount.editor.setText("12.5");
        amount.okButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(amount.isShowing());
        assertEquals("Pay Shop (shop@bank) 12.5 INR", ((TextView) payment.findViewById(R.id.upi_summary)).getText().toString());
        assertEquals("Lunch", ((TextView) payment.findViewById(R.id.entry)).getText().toString());
        // No PIN sheet appears until Pay is pressed.
        assertNull(payment.getSupportFragmentManager().findFragmentByTag("pin"));
        payment.findViewById(R.id.upi_pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(payment.getSupportFragmentManager().findFragmentByTag("pin") instanceof PinBottomSheetDialogFragment);
    }
}
