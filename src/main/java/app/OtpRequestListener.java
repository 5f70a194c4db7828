package app;

import com.lanvedor.payments.ui.IndonesiaPayBloksActivity;

import java.util.Map;

/** Gives the screen the reference of the OTP sent and when another may be asked for. */
public class OtpRequestListener {
    public final IndonesiaPayBloksActivity activity;
    public final BloksCallback bloksCallback;

    public OtpRequestListener(IndonesiaPayBloksActivity activity, BloksCallback bloksCallback) {
        this.activity = activity;
        this.bloksCallback = bloksCallback;
    }

    public void onSent(String otpRefId, RetryInfo retryInfo) {
        Map<String, String> params = IndonesiaPayBloksActivity.buildRetryParams(retryInfo);
        params.put("otp_ref_id", otpRefId);
        bloksCallback.onEventWithParams("on_success", params);
    }

    /** "on_failure" with the error code and the retry parameters. */
    public static void sendRetryError(BloksCallback bloksCallback, int code, RetryInfo retryInfo) {
        Map<String, String> params = IndonesiaPayBloksActivity.buildRetryParams(retryInfo);
        params.put("error_code", String.valueOf(code));
        bloksCallback.onEventWithParams("on_failure", params);
    }
}
