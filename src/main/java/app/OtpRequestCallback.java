/*
 * Turns the server's answer to an OTP request into listener calls. A reply yields the OTP
 * reference and the retry timing. An error goes straight to the screen as "on_failure", with the
 * code and retry parameters.
 */
package app;

import android.content.Context;

/** Hands the reference of the OTP sent, or the error, to its listener. */
public class OtpRequestCallback extends IqCallback {
    public final OtpRequestListener listener;

    public OtpRequestCallback(Context context, AppDependencies appDependencies, ConnectionManager connectionManager, RequestHelper requestHelper, OtpRequestListener listener) {
        super(context, appDependencies, connectionManager, requestHelper);
        this.listener = listener;
    }

    @Override
    public void onResponse(ProtocolNode reply) {
        // The reference is null when the reply lacks "otp-ref-id", because getAttribute returns
        // null for a missing attribute.
        listener.onSent(reply.getAttribute("otp-ref-id"), RetryInfo.of(reply));
    }

    @Override
    public void onError(int code, RetryInfo retryInfo) {
        OtpRequestListener.sendRetryError(listener.bloksCallback, code, retryInfo);
    }
}
