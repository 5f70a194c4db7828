package app;

import java.util.HashMap;
import java.util.Map;

/** The provider keys fetched so far, by provider and key type. */
public class PaymentKeyStore {
    private static final PaymentKeyStore INSTANCE = new PaymentKeyStore();
    private final Map<String, ProviderKeyData> keys = new HashMap<>();

    public static PaymentKeyStore getInstance() {
        return INSTANCE;
    }

    /** The cached key, or null; keys are fetched for each app run, so the flag changes nothing. */
    public synchronized ProviderKeyData getKey(String provider, String keyType, boolean cachedOnly) {
        return keys.get(provider + "/" + keyType);
    }

    public synchronized void putKey(String provider, String keyType, ProviderKeyData key) {
        keys.put(provider + "/" + keyType, key);
    }
}
