package app;

import com.lanvedor.payments.ui.IndonesiaPayBloksActivity;

/** Sends the success event of the account action once the OTP is taken; "on_success" for none. */
public class OtpVerifyListener {
    public final IndonesiaPayBloksActivity activity;
    public final BloksCallback bloksCallback;
    public final String successEvent;

    public OtpVerifyListener(IndonesiaPayBloksActivity activity, BloksCallback bloksCallback, String successEvent) {
        this.activity = activity;
        this.bloksCallback = bloksCallback;
        this.successEvent = successEvent;
    }

    public void onVerified() {
        bloksCallback.onEvent(successEvent != null ? successEvent : "on_success");
    }
}
