package app;

import com.lanvedor.payments.ui.IndonesiaPayBloksActivity;

/** Reports a wallet created with a new PIN. */
public class PinCreateListener extends PinRegistrationListener {
    public PinCreateListener(IndonesiaPayBloksActivity activity, BloksCallback bloksCallback) {
        super(activity, bloksCallback);
    }
}
