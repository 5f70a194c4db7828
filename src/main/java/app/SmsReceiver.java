/*
 * Handles retrieved-SMS broadcasts. When the status is success and the message holds a standalone
 * six-digit number, it sends the first such number to the screen. Any other broadcast is ignored.
 */
package app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Takes the OTP out of the retrieved SMS and gives it to the screen ("on_otp_received", "otp"). */
public class SmsReceiver extends BroadcastReceiver {
    /**
     * Matches exactly six digits between word boundaries. In "code 123456." it finds 123456. In
     * "1234567" nothing matches, because no boundary falls after any sixth digit.
     */
    private static final Pattern CODE = Pattern.compile("\\b(\\d{6})\\b");
    public final BloksCallback bloksCallback;

    public SmsReceiver(BloksCallback bloksCallback) {
        this.bloksCallback = bloksCallback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()) || extras == null) {
            return;
        }
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
        // A missing message is matched as empty text, which finds nothing, so no event is sent.
        Matcher code = CODE.matcher(message == null ? "" : message);
        // A non-success status, such as a timeout, sends no event, and neither does a message
        // without a code. The screen is not told in those cases.
        if (status != null && status.getStatusCode() == CommonStatusCodes.SUCCESS && code.find()) {
            Map<String, String> params = new HashMap<>();
            params.put("otp", code.group(1));
            bloksCallback.onEventWithParams("on_otp_received", params);
        }
    }
}
