/*
 * Pairs a location listener with a handler on the given looper, so that location results sent to
 * the handler reach the listener on that looper's thread.
 */
package app.message;

import android.os.Looper;
import android.os.Message;

import com.google.android.gms.location.LocationListener;

/**
 * A registered location listener and the handler, on its looper, that calls it.
 */
public class RegistrationResult {
    public final LocationListener listener;
    public final CallbackHandler handler;

    public RegistrationResult(Looper looper, LocationListener listener) {
        this.listener = listener;
        this.handler = new CallbackHandler(looper) {
            @Override
            public void handleMessage(Message message) {
                // Only messages whose what is 1 carry a LocationMessageResponse; the handler
                // ignores any other message.
                if (message.what == 1) {
                    ((LocationMessageResponse) message.obj).notifyListener(RegistrationResult.this.listener);
                }
            }
        };
    }
}
