package app.message;

import app.ProviderSync;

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
    }

    /** Starts a provider sync unless one is running or done. */
    public synchronized void ensureLoaded() {
        if (providerSync == null || providerSync.failed()) {
            providerSync = new ProviderSync();
            providerSync.start();
        }
    }
}
