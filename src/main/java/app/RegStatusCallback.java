/*
 * Turns the reply to a registration-status request into listener calls. The reply's "status"
 * attribute, possibly null, goes to onStatus. An error passes on only its code and drops the retry
 * info.
 */
package app;

import android.content.Context;

/** Hands the registration status of the reply to its listener. */
public class RegStatusCallback extends IqCallback {
    public final RegStatusListener listener;

    public RegStatusCallback(Context context, AppDependencies appDependencies, ConnectionManager connectionManager, RequestHelper requestHelper, RegStatusListener listener) {
        super(context, appDependencies, connectionManager, requestHelper);
        this.listener = listener;
    }

    @Override
    public void onResponse(ProtocolNode reply) {
        listener.onStatus(reply.getAttribute("status"));
    }

    @Override
    public void onError(int code, RetryInfo retryInfo) {
        listener.onError(code);
    }
}
