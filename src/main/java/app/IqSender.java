package app;

import android.os.Handler;
import android.os.Looper;

import app.message.ContactManager;
import app.message.KeyValueStore;

import com.lanvedor.App;
import com.lanvedor.R;

/**
 * Sends requests to the payments server that the setting "payments_server" names (by default the
 * string resource of that name) and hands each reply to its callback on the main thread.
 */
public class IqSender {
    private static final IqSender INSTANCE = new IqSender();

    public static IqSender getInstance() {
        return INSTANCE;
    }

    /** The flag is true for requests that carry the device id; the timeout is the server's. */
    public void sendIq(boolean deviceBound, ProtocolNode request, IqCallback callback, long timeoutMs) {
        AppDependencies.getInstance().executor.execute(() -> {
            ProtocolNode reply = server().handle(ContactManager.getInstance().selfJid.user, request);
            new Handler(Looper.getMainLooper()).post(() -> callback.onReply(reply));
        });
    }

    /** Uploads encrypted media and gives its handle; called off the main thread. */
    public String upload(byte[] data) {
        return server().upload(data);
    }

    private static PaymentsServer server() {
        String address = KeyValueStore.getInstance().get("payments_server");
        return PaymentsServer.connect(address != null ? address : App.get().getString(R.string.payments_server));
    }
}
