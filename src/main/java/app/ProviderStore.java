/*
 * Keeps the providers of the latest fetch, keyed by id, beside the app's "payments" shared
 * preferences. One shared instance is reused as long as App.get() returns the same object.
 */
package app;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanvedor.App;

import java.util.HashMap;
import java.util.Map;

/** The providers last fetched, and the payments preferences ("onboarded-providers"). */
public class ProviderStore {
    private static ProviderStore instance;
    public final Context context = App.get();
    public final SharedPreferences preferences = context.getSharedPreferences("payments", Context.MODE_PRIVATE);
    private final Map<String, PaymentProvider> providers = new HashMap<>();

    /** The store of the running app. */
    public static synchronized ProviderStore getInstance() {
        // When App.get() returns a different object, a fresh store with no providers replaces the
        // old one.
        if (instance == null || instance.context != App.get()) {
            instance = new ProviderStore();
        }
        return instance;
    }

    public synchronized PaymentProvider getProvider(String id) {
        // Returns null for an id the last fetch did not include.
        return providers.get(id);
    }

    public synchronized void setProviders(PaymentProvider[] list) {
        // Clearing first drops providers missing from the new list. With a duplicate id, the last
        // one in the array wins.
        providers.clear();
        for (PaymentProvider provider : list) {
            providers.put(provider.id, provider);
        }
    }
}
