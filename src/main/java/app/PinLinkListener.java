package app;

import com.lanvedor.payments.ui.IndonesiaPayBloksActivity;

/** Reports an existing wallet linked with its PIN. */
public class PinLinkListener extends PinRegistrationListener {
    public PinLinkListener(IndonesiaPayBloksActivity activity, BloksCallback bloksCallback) {
        super(activity, bloksCallback);
    }
}
