package app;

import app.message.KeyValueStore;

import java.util.UUID;

/** This device's identity towards the payments server: an id made once and kept. */
public class PaymentSession {
    private static final PaymentSession INSTANCE = new PaymentSession();

    public static PaymentSession getInstance() {
        return INSTANCE;
    }

    public synchronized String getDeviceId() {
        KeyValueStore store = KeyValueStore.getInstance();
        String id = store.get("payments_device_id");
        if (id == null) {
            id = UUID.randomUUID().toString();
            store.put("payments_device_id", id);
        }
        return id;
    }
}
