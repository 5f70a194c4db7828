/*
 * Drives the wallet onboarding end to end by finding views by their visible text with the Screens
 * helpers, clicking them and typing into them, on the screens that IndonesiaPayBloksActivity
 * renders. The first test goes through the phone number, the SMS code, the PIN, and the ID and
 * selfie capture. It then checks that destroying the activity removes the captured images, and
 * that the new PIN is checked on a UPI payment. The second test checks the intent extras that
 * filter the provider list, force setup mode or jump straight to a capture screen. The third calls
 * getValue and handleAction directly and records the callbacks through Events.
 */
package com.lanvedor.payments;

import static com.lanvedor.payments.Screens.click;
import static com.lanvedor.payments.Screens.texts;
import static com.lanvedor.payments.Screens.type;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.BloksCallback;
import app.MediaFileManager;
import app.PaymentsServer;

import com.lanvedor.Launcher;
import com.lanvedor.R;
import com.lanvedor.payments.pin.ui.PinBottomSheetDialogFragment;
import com.lanvedor.payments.ui.IndiaUpiPaymentLauncherActivity;
import com.lanvedor.payments.ui.IndonesiaPayBloksActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The wallet onboarding, through its server-driven screens and the payments server. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    /**
     * Retargets whatever intent it is given at IndonesiaPayBloksActivity, so callers can pass a
     * bare intent carrying only extras. It runs the full setup lifecycle and settles once before
     * handing back the controller.
     */
    private static ActivityController<IndonesiaPayBloksActivity> start(Intent intent) throws Exception {
        ActivityController<IndonesiaPayBloksActivity> controller = Robolectric.buildActivity(IndonesiaPayBloksActivity.class,
                intent.setClass(RuntimeEnvironment.getApplication(), IndonesiaPayBloksActivity.class)).setup();
        Launcher.settle();
        return controller;
    }

    /**
     * Takes the newest entry in the "local" payments server's sentSms list and pulls out the six
     * digits after "code is". It fails the assertion if that message holds no code. An empty list
     * makes sms.get(-1) throw IndexOutOfBoundsException.
     */
    private static String lastOtp() {
        List<String> sms = PaymentsServer.connect("local").sentSms;
        Matcher code = Pattern.compile("code is (\\d{6})").matcher(sms.get(sms.size() - 1));
        assertTrue(code.find());
        return code.group(1);
    }

    @Test
    public void onboardingCreatesTheWalletAndUploadsTheKycDocuments() throws Exception {
        ActivityController<IndonesiaPayBloksActivity> controller = start(new Intent());
        Activity activity = controller.get();
        // Picks the provider by its label; the next screen must show the number the flow confirms.
        click(activity, "Nusa Pay");
        assertTrue(texts(activity).contains("Your number: +15550100000"));
        click(activity, "Continue");
        assertTrue(texts(activity).contains("Enter the code we sent by SMS"));

        // The code is read before the first Verify. That Verify is pressed with the field still
        // empty, so the flow must count a wrong attempt and show 2 tries left.
        String otp = lastOtp();
        click(activity, "Verify");
        assertTrue(texts(activity).toString(), texts(activity).contains("Wrong or expired code. Tries left: 2"));
        // Types the code split by a space, so a code such as 123456 arrives as "123 456". Verify
        // must accept the spaced form.
        type(activity, "otp", otp.substring(0, 3) + " " + otp.substring(3));
        click(activity, "Verify");

        // "Create PIN" is clicked twice: the first click opens the PIN entry screen, and the
        // second submits the typed PIN.
        click(activity, "Create PIN");
        assertTrue(texts(activity).contains("Create a 6-digit PIN"));
        type(activity, "pin", "123456");
        click(activity, "Create PIN");
        click(activity, "Take photo");
        assertTrue(texts(activity).contains("Take a selfie holding your ID card"));
        // Keeps a handle on the captured ID image so its deletion can be checked once the activity
        // is destroyed.
        File idFile = MediaFileManager.getInstance().getFile("id.jpg");
        assertTrue(idFile.exists());
        type(activity, "mother_maiden_name", "Sari");
        click(activity, "Take selfie");
        // Passing the collected texts as the message makes a failure print what the screen showed
        // instead.
        assertTrue(texts(activity).toString(), texts(activity).contains("Your wallet is ready"));
        click(activity, "Done");

        // Done must finish the activity and hand RESULT_OK back to its caller.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Only after a full pause, stop and destroy must both captured images, id.jpg and
        // selfie.jpg, be gone.
        controller.pause().stop().destroy();
        assertFalse(idFile.exists());
        assertFalse(MediaFileManager.getInstance().getFile("selfie.jpg").exists());

        // The wallet's PIN now guards a UPI payment: the server counts a wrong one.
        Activity payment = Robolectric.buildActivity(IndiaUpiPaymentLauncherActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay?pa=shop@bank&am=10"))).setup().get();
        payment.findViewById(R.id.upi_pay).performClick();
        Launcher.settle();
        // The payment screen shows its PIN sheet under the tag "pin"; the sheet's own keypad
        // buttons are clicked through its dialog window.
        PinBottomSheetDialogFragment sheet = (PinBottomSheetDialogFragment) ((AppCompatActivity) payment).getSupportFragmentManager().findFragmentByTag("pin");
        // Enters the wrong PIN 654321 and then the created 123456, one key at a time. The status
        // line is checked after every key, so whenever it is visible it must report 2 tries left.
        for (char digit : "654321123456".toCharArray()) {
            Screens.click(sheet.getDialog().getWindow().getDecorView(), String.valueOf(digit));
            if (sheet.statusText.getVisibility() == View.VISIBLE) {
                assertEquals("Wrong PIN. 2 tries left.", sheet.statusText.getText().toString());
            }
        }
        // The expected text has its typographic apostrophe replaced by a plain one, so the screen
        // must show the plain apostrophe.
        assertTrue(texts(payment).contains("Payment declined: the UPI payment service didn’t take it.".replace('’', '\'')));
    }

    @Test
    public void anOnboardingProviderFiltersTheListAndSetupModeStartsTheFlow() throws Exception {
        // With a provider extra, the first two texts on the screen must be the list heading
        // followed by that one provider.
        Activity activity = start(new Intent().putExtra("extra_onboarding_provider", "kopiwallet")).get();
        assertEquals(List.of("Choose your wallet", "Kopi Wallet"), texts(activity).subList(0, 2));

        // Setup mode 1 wins over screen_name: the provider list is shown, not the requested
        // capture screen.
        activity = start(new Intent().putExtra("extra_setup_mode", 1).putExtra("screen_name", "indopay_p_capture_id_photo")).get();
        assertTrue(texts(activity).contains("Choose your wallet"));

        // Plants a leftover file in the media directory; mkdirs is needed because the directory
        // may not exist yet in a fresh test.
        File stale = MediaFileManager.getInstance().getFile("old.jpg");
        stale.getParentFile().mkdirs();
        assertTrue(stale.createNewFile());
        // Opening the ID capture screen directly must show its prompt and clear the leftover file.
        activity = start(new Intent().putExtra("screen_name", "indopay_p_capture_id_photo")).get();
        assertTrue(texts(activity).contains("Take a photo of your ID card"));
        assertFalse(stale.exists());
    }

    /** Records the events a screen action sends. */
    private static final class Events implements BloksCallback {
        /**
         * One entry per callback, in call order, whether or not the callback carried parameters.
         */
        final List<String> events = new ArrayList<>();
        /**
         * Parameters from all calls are merged into this one map, and a later value overwrites an
         * earlier one under the same key.
         */
        final Map<String, String> params = new HashMap<>();

        @Override
        public void onEvent(String event) {
            events.add(event);
        }

        @Override
        public void onEventWithParams(String event, Map<String, String> values) {
            events.add(event);
            params.putAll(values);
        }
    }

    @Test
    public void actionsAndValuesAnswerTheScreen() throws Exception {
        // The greeting extra is what the "greeting" case of getValue must return.
        IndonesiaPayBloksActivity activity = start(new Intent().putExtra("greeting", "hi")).get();
        Map<String, String> values = new HashMap<>();
        values.put("case", "phone_number");
        // The "case" key selects which value comes back; the phone number matches the one the
        // onboarding screen displays.
        assertEquals("+15550100000", activity.getValue(values, ""));
        values.put("case", "greeting");
        assertEquals("hi", activity.getValue(values, ""));
        // With no "case" key the result is "", not the second argument "x".
        assertEquals("", activity.getValue(new HashMap<>(), "x"));

        Events empty = new Events();
        // An empty action name is echoed back as a single empty event.
        activity.handleAction("", new HashMap<>(), empty);
        assertEquals(List.of(""), empty.events);

        Events unknown = new Events();
        // An unknown action answers with error_code 404 in its parameters.
        activity.handleAction("fly", new HashMap<>(), unknown);
        assertEquals("404", unknown.params.get("error_code"));

        Events missing = new Events();
        Map<String, String> image = new HashMap<>();
        image.put("image_name", "none.jpg");
        image.put("image_type", "ID");
        image.put("credential_id", "c");
        // Storing an image whose file does not exist fails with on_failure and kyc_error_code 10.
        activity.handleAction("store_kyc_image", image, missing);
        assertEquals(List.of("on_failure"), missing.events);
        assertEquals("10", missing.params.get("kyc_error_code"));

        Events pin = new Events();
        Map<String, String> shortPin = new HashMap<>();
        shortPin.put("provider", "kopiwallet");
        shortPin.put("pin", "");
        shortPin.put("otp_ref_id", "r");
        // An empty PIN for create_pin produces no event at all, even after settling.
        activity.handleAction("create_pin", shortPin, pin);
        Launcher.settle();
        assertEquals(List.of(), pin.events);
    }
}
