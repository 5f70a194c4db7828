/*
 * Base class for the PIN registration listeners. A wallet result goes to the activity's
 * created-or-linked handling, and an error goes to the screen through the generic error path with
 * its code.
 */
package app;

import com.lanvedor.payments.ui.IndonesiaPayBloksActivity;

/** Reports a wallet whose PIN the server took, or the error. */
public abstract class PinRegistrationListener {
    public final IndonesiaPayBloksActivity activity;
    public final BloksCallback bloksCallback;

    public PinRegistrationListener(IndonesiaPayBloksActivity activity, BloksCallback bloksCallback) {
        this.activity = activity;
        this.bloksCallback = bloksCallback;
    }

    public void onWalletResult(WalletResult result) {
        IndonesiaPayBloksActivity.onWalletCreatedOrLinked(activity, result, bloksCallback);
    }

    public void onError(int code) {
        BloksActivity.sendError(null, code, bloksCallback);
    }
}
