/*
 * Turns the server's answer to an OTP check into listener calls. An error reaches the screen as
 * "on_failure", with the code and retry parameters.
 */
package app;

import android.content.Context;

/** Tells its listener whether the server took the OTP. */
public class OtpVerifyCallback extends IqCallback {
    public final OtpVerifyListener listener;

    public OtpVerifyCallback(Context context, AppDependencies appDependencies, ConnectionManager connectionManager, RequestHelper requestHelper, OtpVerifyListener listener) {
        super(context, appDependencies, connectionManager, requestHelper);
        this.listener = listener;
    }

    @Override
    public void onResponse(ProtocolNode reply) {
        // The reply node is never inspected, so any reply at all counts as the code being
        // accepted.
        listener.onVerified();
    }

    @Override
    public void onError(int code, RetryInfo retryInfo) {
        OtpRequestListener.sendRetryError(listener.bloksCallback, code, retryInfo);
    }
}
