package app;

import com.lanvedor.payments.ui.IndonesiaPayBloksActivity;

/** Once the providers are synced, sends the screen the whole list. */
public class ProviderSyncListener implements Runnable {
    public final IndonesiaPayBloksActivity activity;
    public final BloksCallback bloksCallback;

    public ProviderSyncListener(IndonesiaPayBloksActivity activity, BloksCallback bloksCallback) {
        this.activity = activity;
        this.bloksCallback = bloksCallback;
    }

    @Override
    public void run() {
        activity.fetchProviders(bloksCallback, null);
    }
}
