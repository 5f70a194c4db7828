/*
 * A runnable for the failure side of a provider sync. It ignores the cause and sends the screen a
 * generic error with code 500.
 */
package app;

import com.lanvedor.payments.ui.IndonesiaPayBloksActivity;

/** When the provider sync failed, tells the screen so. */
public class ProviderSyncBackgroundListener implements Runnable {
    public final IndonesiaPayBloksActivity activity;
    public final BloksCallback bloksCallback;

    public ProviderSyncBackgroundListener(IndonesiaPayBloksActivity activity, BloksCallback bloksCallback) {
        this.activity = activity;
        this.bloksCallback = bloksCallback;
    }

    @Override
    public void run() {
        BloksActivity.sendError(null, 500, bloksCallback);
    }
}
