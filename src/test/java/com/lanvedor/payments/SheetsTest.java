/*
 * Shows AddPaymentMethodBottomSheet and PinBottomSheetDialogFragment on a bare AppCompatActivity
 * host and drives them directly, idling the main looper after each show. It checks that the add
 * sheet starts onboarding for a result and calls its success callback only on RESULT_OK. It also
 * checks that the PIN keypad, including backspace, collects six digits into a single callback and
 * can show a wrong-PIN count. The last test checks that a stored lockout end shows a countdown,
 * which is written again on resume and cleared when it runs out.
 */
package com.lanvedor.payments;

import static com.lanvedor.payments.Screens.click;
import static com.lanvedor.payments.Screens.texts;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.message.PayConfig;

import com.lanvedor.Launcher;
import com.lanvedor.R;
import com.lanvedor.payments.pin.ui.PinBottomSheetDialogFragment;
import com.lanvedor.payments.ui.AddPaymentMethodBottomSheet;
import com.lanvedor.payments.ui.IndonesiaPayBloksActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The add-payment-method sheet and the PIN sheet on a host screen. */
@RunWith(RobolectricTestRunner.class)
public class SheetsTest {

    /**
     * A plain AppCompatActivity is enough here because the sheets only need its support fragment
     * manager.
     */
    private static ActivityController<AppCompatActivity> host() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup();
    }

    @Test
    public void getStartedOpensOnboardingAndItsResultDecides() throws Exception {
        AppCompatActivity activity = host().get();
        List<String> done = new ArrayList<>();
        // The sheet's intent and success callback are public fields and must be set before it is
        // shown.
        AddPaymentMethodBottomSheet sheet = new AddPaymentMethodBottomSheet();
        sheet.intent = new Intent(activity, IndonesiaPayBloksActivity.class);
        sheet.successCallback = () -> done.add("ok");
        sheet.show(activity.getSupportFragmentManager(), "sheet");
        // Idling lets the show transaction run, so getView is not null on the next line.
        shadowOf(Looper.getMainLooper()).idle();

        sheet.getView().findViewById(R.id.add_payment_method_button).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(IndonesiaPayBloksActivity.class.getName(), started.intent.getComponent().getClassName());
        // RESULT_OK must run the callback exactly once and leave the sheet showing.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals(List.of("ok"), done);
        assertTrue(sheet.isAdded());

        sheet.getView().findViewById(R.id.add_payment_method_button).performClick();
        started = shadowOf(activity).getNextStartedActivityForResult();
        // A cancelled result closes the sheet without calling back; the idle lets the dismissal
        // complete before isAdded is checked.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isAdded());
        assertEquals(List.of("ok"), done);
    }

    /**
     * The tag "pin" matches the one the payment screen uses; every PIN the sheet reports is
     * appended to pins.
     */
    private static PinBottomSheetDialogFragment pinSheet(AppCompatActivity activity, List<String> pins) {
        PinBottomSheetDialogFragment sheet = new PinBottomSheetDialogFragment();
        sheet.pinCallback = pins::add;
        sheet.show(activity.getSupportFragmentManager(), "pin");
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    @Test
    public void sixDigitsOnTheKeypadGoToTheCallbackAndAWrongPinShowsTheCount() throws Exception {
        AppCompatActivity activity = host().get();
        List<String> pins = new ArrayList<>();
        PinBottomSheetDialogFragment sheet = pinSheet(activity, pins);
        for (String key : new String[]{"1", "2", "3", "\u232B", "4", "5", "6", "7"}) {
            click(sheet.getDialog().getWindow().getDecorView(), key);
        }
        assertEquals(List.of("124567"), pins);
        // Once six digits are in, the sheet shows progress and cannot be cancelled until
        // hideProgress.
        assertEquals(View.VISIBLE, sheet.progressBar.getVisibility());
        assertFalse(sheet.isCancelable());

        sheet.hideProgress();
        // A wrong-PIN error shows the remaining count in red and empties the code field for the
        // next try.
        sheet.showPinError(2);
        assertEquals("Wrong PIN. 2 tries left.", sheet.statusText.getText().toString());
        assertEquals(0xFFD60909, sheet.statusText.getCurrentTextColor());
        assertEquals("", sheet.codeInputField.getCode());
    }

    @Test
    public void aLockoutCountsDownToItsEndAndRearmsOnResume() throws Exception {
        // The lockout end is in seconds: now plus 90, which starts the countdown near 01:30. The
        // regex allows 01:20 to 01:39 for time passing during setup.
        PayConfig.getInstance().setLockoutEnd(System.currentTimeMillis() / 1000 + 90);
        ActivityController<AppCompatActivity> controller = host();
        PinBottomSheetDialogFragment sheet = pinSheet(controller.get(), new ArrayList<>());
        TextView status = sheet.statusText;
        assertTrue(status.getText().toString(), status.getText().toString().matches("Too many wrong PINs. Try again in 01:[23]\\d"));

        // The text is blanked while paused, so resume must start the countdown again and rewrite
        // it.
        controller.pause();
        sheet.statusText.setText("");
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(status.getText().toString().startsWith("Too many wrong PINs."));
        assertNotNull(sheet.countDownTimer);

        // Advancing 100 seconds passes the 90-second end, so the timer must be dropped to null and
        // the status hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(100));
        assertNull(sheet.countDownTimer);
        assertEquals(View.GONE, status.getVisibility());
    }
}
