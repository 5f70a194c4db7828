/*
 * Holds everything an OTP request is built from in one bundle. That is the app context, the shared
 * services, the payment session with the device id, the sender, and the provider, OTP type and SMS
 * hash of the request.
 */
package app;

import android.content.Context;

/** What an OTP request is sent with. */
public class OtpRequester {
    public final Context context;
    public final AppDependencies appDependencies;
    public final PaymentSession paymentSession;
    public final ConnectionManager connectionManager;
    public final RequestHelper requestHelper;
    public final IqSender iqSender;
    public final String provider;
    public final String otpType;
    public final String smsHash;

    /**
     * Every field is final and set only here, so one instance describes exactly one request.
     */
    public OtpRequester(Context context, AppDependencies appDependencies, PaymentSession paymentSession, ConnectionManager connectionManager, RequestHelper requestHelper, IqSender iqSender, String provider, String otpType, String smsHash) {
        this.context = context;
        this.appDependencies = appDependencies;
        this.paymentSession = paymentSession;
        this.connectionManager = connectionManager;
        this.requestHelper = requestHelper;
        this.iqSender = iqSender;
        this.provider = provider;
        this.otpType = otpType;
        this.smsHash = smsHash;
    }
}
