/*
 * Reacts to the start of the SMS Retriever. On success it registers an SmsReceiver on the activity
 * for retrieved-SMS broadcasts, keeps it on the activity, and sends "on_success". On failure it
 * sends a generic 500 error.
 */
package app;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.lanvedor.payments.ui.IndonesiaPayBloksActivity;

/** Once the SMS Retriever runs, registers the receiver of the OTP message and tells the screen. */
public class SmsPermissionListener {
    public final IndonesiaPayBloksActivity activity;
    public final BloksCallback bloksCallback;

    public SmsPermissionListener(IndonesiaPayBloksActivity activity, BloksCallback bloksCallback) {
        this.activity = activity;
        this.bloksCallback = bloksCallback;
    }

    public void onStarted() {
        SmsReceiver receiver = new SmsReceiver(bloksCallback);
        IntentFilter filter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        // From API 33 onward, a receiver registered at run time must state whether it is exported.
        // It is exported so Play services can deliver the broadcast. The permission argument
        // limits senders to holders of SmsRetriever.SEND_PERMISSION.
        if (Build.VERSION.SDK_INT >= 33) {
            activity.registerReceiver(receiver, filter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED);
        } else {
            activity.registerReceiver(receiver, filter, SmsRetriever.SEND_PERMISSION, null);
        }
        // The receiver is kept on the activity so it can be reached after this method returns.
        activity.smsReceiver = receiver;
        bloksCallback.onEvent("on_success");
    }

    public void onFailed() {
        BloksActivity.sendError(null, 500, bloksCallback);
    }
}
