/*
 * register finds the provider's PIN key in keyStore or fetches it through identityRequest, then
 * send seals the PIN and posts an account request. The request's action is create-pin when
 * isCreate holds and link-pin otherwise, and it carries the phone, the OTP reference and the
 * device id. A reply that isn't an error marks the user registered and hands the provider,
 * credential id and KYC status to the listener. Error codes from the key fetch or from the request
 * both go to listener.onError. Each seal uses a fresh key pair.
 */
package app;

import android.content.Context;
import android.util.Base64;

import app.message.Clock;
import app.message.ContactManager;
import app.message.PaymentsManager;
import app.message.SlideAnimationFactory;

import java.nio.charset.StandardCharsets;

/**
 * Creates a wallet with a new PIN, or links an existing one: the PIN goes to the server encrypted
 * with the provider's "PIN" key, together with the verified OTP's reference.
 */
public class CredentialRegistration {
    public final Clock clock;
    public final Context context;
    public final AppDependencies appDependencies;
    public final ContactManager contactManager;
    public final PaymentSession paymentSession;
    public final PaymentsManager paymentsManager;
    public final ConnectionManager connectionManager;
    public final RequestHelper requestHelper;
    public final IdentityRequest identityRequest;
    public final IqSender iqSender;
    public final PaymentKeyStore keyStore;
    public final boolean isCreate;
    public final String provider;
    public final String phoneNumber;
    public final String pin;
    public final String otpRefId;

    public CredentialRegistration(Clock clock, Context context, AppDependencies appDependencies, ContactManager contactManager, PaymentSession paymentSession, PaymentsManager paymentsManager,
            ConnectionManager connectionManager, RequestHelper requestHelper, IdentityRequest identityRequest, IqSender iqSender, PaymentKeyStore keyStore,
            boolean isCreate, String provider, String phoneNumber, String pin, String otpRefId) {
        this.clock = clock;
        this.context = context;
        this.appDependencies = appDependencies;
        this.contactManager = contactManager;
        this.paymentSession = paymentSession;
        this.paymentsManager = paymentsManager;
        this.connectionManager = connectionManager;
        this.requestHelper = requestHelper;
        this.identityRequest = identityRequest;
        this.iqSender = iqSender;
        this.keyStore = keyStore;
        this.isCreate = isCreate;
        this.provider = provider;
        this.phoneNumber = phoneNumber;
        this.pin = pin;
        this.otpRefId = otpRefId;
    }

    public void register(PinRegistrationListener listener) {
        // A key already in keyStore is used at once; otherwise send runs in the fetch's callback,
        // and a fetch error goes straight to the listener.
        ProviderKeyData key = keyStore.getKey(provider, "PIN", true);
        if (key != null) {
            send(key, listener);
            return;
        }
        identityRequest.fetchKey(provider, new KeyFetchListener() {
            @Override
            public void onKey(ProviderKeyData fetched) {
                send(fetched, listener);
            }

            @Override
            public void onError(int code) {
                listener.onError(code);
            }
        });
    }

    private void send(ProviderKeyData key, PinRegistrationListener listener) {
        // The two sealed attributes, pin and then ephemeral-key, close the attribute list.
        NodeAttribute[] sealed = encryptPin(key, pin);
        ProtocolNode request = new ProtocolNode("account", new NodeAttribute[]{
                new NodeAttribute("action", isCreate ? "create-pin" : "link-pin", null, (byte) 0),
                new NodeAttribute("provider", provider, null, (byte) 0),
                new NodeAttribute("phone", phoneNumber, null, (byte) 0),
                new NodeAttribute("otp-ref-id", otpRefId, null, (byte) 0),
                new NodeAttribute("device-id", paymentSession.getDeviceId(), null, (byte) 0),
                sealed[0], sealed[1]}, null, null);
        // true marks the request as device-bound, matching the device-id it carries; the timeout
        // is 30 seconds.
        iqSender.sendIq(true, request, new IqCallback(context, appDependencies, connectionManager, requestHelper) {
            @Override
            public void onResponse(ProtocolNode reply) {
                // The registered flag is set before the listener hears of the result.
                paymentsManager.setRegistered();
                WalletCreatedResult result = new WalletCreatedResult();
                result.providerId = reply.getAttribute("provider");
                result.credentialId = reply.getAttribute("credential-id");
                result.kycStatus = reply.getAttribute("kyc-status");
                listener.onWalletResult(result);
            }

            @Override
            public void onError(int code, RetryInfo retryInfo) {
                listener.onError(code);
            }
        }, 30000L);
    }

    /** The PIN sealed under a secret shared with the provider's key: "pin" and the own "ephemeral-key". */
    public static NodeAttribute[] encryptPin(ProviderKeyData key, String pin) {
        // A new key pair per call, so no two requests share an ephemeral key.
        EccParams params = EccParams.generate();
        byte[] secret = SlideAnimationFactory.computeSharedSecret(new EncodedKey(key.keyData), params.privateKey);
        // The sealing key is SHA-256 over the secret followed by "PIN"; the holder of the provider
        // key derives the same X25519 secret from the ephemeral public key sent alongside.
        byte[] sealed = KeyManager.encrypt(secret, "PIN", pin.getBytes(StandardCharsets.UTF_8));
        return new NodeAttribute[]{
                new NodeAttribute("pin", Base64.encodeToString(sealed, Base64.NO_WRAP), null, (byte) 0),
                new NodeAttribute("ephemeral-key", Base64.encodeToString(params.publicKey.keyBytes, Base64.NO_WRAP), null, (byte) 0)};
    }
}
