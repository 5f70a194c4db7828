/*
 * Holds everything an OTP check is built from in one bundle. That is the app context, the shared
 * services, the payment session, the sender, the provider, the code, its reference and the OTP
 * type.
 */
package app;

import android.content.Context;

/** What an OTP check is sent with. */
public class OtpVerifier {
    public final Context context;
    public final AppDependencies appDependencies;
    public final PaymentSession paymentSession;
    public final ConnectionManager connectionManager;
    public final RequestHelper requestHelper;
    public final IqSender iqSender;
    public final String provider;
    /**
     * otp is the code to check, and otpRefId is the reference it is checked against.
     */
    public final String otp;
    public final String otpRefId;
    public final String otpType;

    /**
     * All fields are final and set once, so a new check needs a new instance.
     */
    public OtpVerifier(Context context, AppDependencies appDependencies, PaymentSession paymentSession, ConnectionManager connectionManager, RequestHelper requestHelper, IqSender iqSender, String provider, String otp, String otpRefId, String otpType) {
        this.context = context;
        this.appDependencies = appDependencies;
        this.paymentSession = paymentSession;
        this.connectionManager = connectionManager;
        this.requestHelper = requestHelper;
        this.iqSender = iqSender;
        this.provider = provider;
        this.otp = otp;
        this.otpRefId = otpRefId;
        this.otpType = otpType;
    }
}
