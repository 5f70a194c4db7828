package app.message;

import app.ProviderSync;

import com.lanvedor.App;
import com.lanvedor.payments.receiver.IndiaUpiPayIntentReceiverActivity;

/** The payments account: whether it is onboarded and has a PIN, and the provider sync. */
public class PaymentsManager {
    private static final PaymentsManager INSTANCE = new PaymentsManager();
    public ProviderSync providerSync;

    public static PaymentsManager getInstance() {
        return INSTANCE;
    }

    public boolean isOnboarded() {
        return "1".equals(KeyValueStore.getInstance().get("payments_onboarded"));
    }

    public boolean hasPin() {
        return "1".equals(KeyValueStore.getInstance().get("payments_pin_set"));
    }

    /** A wallet got its PIN; the account is onboarded once the setup flow is done. */
    public void setRegistered() {
        KeyValueStore.getInstance().put("payments_pin_set", "1");
    }

    public void setOnboarded() {
        KeyValueStore.getInstance().put("payments_onboarded", "1");
        // upi://pay links come to the app again after they were handed to another UPI app.
        ChunkLengthEncoder.setComponentEnabled(App.get(), IndiaUpiPayIntentReceiverActivity.class, true);
    }

    /** Starts a provider sync unless one is running or done. */
    public synchronized void ensureLoaded() {
        if (providerSync == null || providerSync.failed()) {
            providerSync = new ProviderSync();
            providerSync.start();
        }
    }
}
