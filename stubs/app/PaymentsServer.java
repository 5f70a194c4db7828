package app;

import android.util.Base64;

import app.message.SlideAnimationFactory;

import com.lanvedor.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the payments server, in the app's process (the setting "payments_server" = "local"
 * names it). It keeps its state: the providers and their X25519 keys, the OTPs it sent (kept in
 * sentSms instead of going out by SMS), the wallets with their PINs, uploads and KYC documents. It
 * checks what it is sent: an OTP it issued, a PIN of six digits sealed with its key, documents that
 * decrypt. Errors are "error" nodes with a code.
 */
public final class PaymentsServer {
    private static final PaymentsServer LOCAL = new PaymentsServer();
    private static final int OTP_TRIES = 3;
    private static final int OTPS_PER_WALLET = 5;
    private static final int PIN_TRIES = 3;

    /** The SMS texts sent, "+number: text", newest last. */
    public final List<String> sentSms = new ArrayList<>();
    private final Map<String, Provider> providers = new LinkedHashMap<>();
    private final Map<String, Otp> otps = new HashMap<>();
    private final Map<String, Integer> otpsSent = new HashMap<>();
    private final Map<String, Wallet> wallets = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private static final class Provider {
        final String id;
        final String name;
        final boolean mothersNameRequired;
        final KeyPair pinKey = EccKeys.generate();
        final KeyPair kycKey = EccKeys.generate();

        Provider(String id, String name, boolean mothersNameRequired) {
            this.id = id;
            this.name = name;
            this.mothersNameRequired = mothersNameRequired;
        }
    }

    private static final class Otp {
        String user;
        String provider;
        String type;
        String deviceId;
        String code;
        int failures;
        boolean verified;
    }

    private static final class Wallet {
        String credentialId;
        String pin;
        String kycStatus = "REQUIRED";
        int pinFailures;
        long lockedUntilSeconds;
    }

    private PaymentsServer() {
        for (Provider provider : new Provider[]{new Provider("nusapay", "Nusa Pay", true), new Provider("kopiwallet", "Kopi Wallet", false)}) {
            providers.put(provider.id, provider);
        }
    }

    public static PaymentsServer connect(String address) {
        if (!"local".equals(address)) {
            throw new IllegalStateException("no payments server at " + address);
        }
        return LOCAL;
    }

    /** Answers the request of the account user. */
    public synchronized ProtocolNode handle(String user, ProtocolNode request) {
        String action = String.valueOf(request.getAttribute("action"));
        if (action.equals("get-providers")) {
            List<ProtocolNode> list = new ArrayList<>();
            for (Provider provider : providers.values()) {
                list.add(node("provider", "id", provider.id, "name", provider.name, "reset-pin-link", "https://pay.example/" + provider.id + "/reset-pin",
                        "kyc-faq-link", "https://pay.example/" + provider.id + "/kyc", "mothers-name-required", provider.mothersNameRequired ? "1" : "0"));
            }
            return new ProtocolNode("account", null, list.toArray(new ProtocolNode[0]), null);
        }
        Provider provider = providers.get(request.getAttribute("provider"));
        if (provider == null && !action.equals("kyc-submit")) {
            return error(404);
        }
        String walletKey = provider == null ? null : provider.id + "/" + user;
        switch (action) {
            case "id-get-reg-status":
                return node("account", "status", wallets.containsKey(walletKey) ? "REGISTERED" : "NOT_REGISTERED");
            case "id-request-otp":
                return requestOtp(user, provider, walletKey, request);
            case "id-verify-otp":
                return verifyOtp(user, provider, request);
            case "get-provider-key": {
                KeyPair pair = "KYC".equals(request.getAttribute("key-type")) ? provider.kycKey : provider.pinKey;
                return node("account", "type", "ecc", "data", Base64.encodeToString(EccKeys.raw(pair), Base64.NO_WRAP));
            }
            case "create-pin":
            case "link-pin":
                return registerPin(user, provider, walletKey, action.equals("create-pin"), request);
            case "verify-pin":
                return verifyPin(provider, wallets.get(walletKey), request);
            case "kyc-submit":
                return submitKyc(request);
            default:
                return error(400);
        }
    }

    /** Keeps encrypted media and gives its handle. */
    public synchronized String upload(byte[] data) {
        String handle = UUID.randomUUID().toString();
        uploads.put(handle, data);
        return handle;
    }

    private ProtocolNode requestOtp(String user, Provider provider, String walletKey, ProtocolNode request) {
        int sent = otpsSent.getOrDefault(walletKey, 0);
        long now = System.currentTimeMillis() / 1000;
        if (sent >= OTPS_PER_WALLET) {
            return node("error", "code", "429", "next-retry-ts", String.valueOf(now + 3600), "remaining-retries", "0");
        }
        otpsSent.put(walletKey, sent + 1);
        Otp otp = new Otp();
        otp.user = user;
        otp.provider = provider.id;
        otp.type = request.getAttribute("otp-type");
        otp.deviceId = request.getAttribute("device-id");
        otp.code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        String refId = UUID.randomUUID().toString();
        otps.put(refId, otp);
        String hash = request.getAttribute("sms-hash");
        String sms = "+" + user + ": <#> Your " + provider.name + " code is " + otp.code + ". " + (hash == null ? "" : hash);
        sentSms.add(sms);
        Log.i("PAY: payments server: SMS " + sms);
        return node("account", "otp-ref-id", refId, "next-retry-ts", String.valueOf(now + 30), "remaining-retries", String.valueOf(OTPS_PER_WALLET - sent - 1));
    }

    private ProtocolNode verifyOtp(String user, Provider provider, ProtocolNode request) {
        Otp otp = otps.get(request.getAttribute("otp-ref-id"));
        if (otp == null || !otp.user.equals(user) || !otp.provider.equals(provider.id) || !otp.deviceId.equals(request.getAttribute("device-id"))) {
            return error(404);
        }
        if (otp.failures >= OTP_TRIES) {
            return node("error", "code", "429", "next-retry-ts", "0", "remaining-retries", "0");
        }
        if (!otp.code.equals(request.getAttribute("otp"))) {
            otp.failures++;
            return node("error", "code", "403", "next-retry-ts", "0", "remaining-retries", String.valueOf(OTP_TRIES - otp.failures));
        }
        otp.verified = true;
        return node("account", "status", "verified");
    }

    private ProtocolNode registerPin(String user, Provider provider, String walletKey, boolean create, ProtocolNode request) {
        Otp otp = otps.get(request.getAttribute("otp-ref-id"));
        if (otp == null || !otp.verified || !otp.user.equals(user) || !otp.provider.equals(provider.id) || !otp.type.equals(create ? "CREATE" : "LINK")) {
            return error(401);
        }
        if (!("+" + user).equals(request.getAttribute("phone"))) {
            return error(403);
        }
        String pin = open(provider.pinKey, request, "PIN", request.getAttribute("pin"));
        if (pin == null || !pin.matches("\\d{6}")) {
            return error(400);
        }
        Wallet wallet = wallets.get(walletKey);
        if (create == (wallet != null)) {
            return error(create ? 409 : 404);
        }
        if (create) {
            wallet = new Wallet();
            wallet.credentialId = UUID.randomUUID().toString();
            wallet.pin = pin;
            wallets.put(walletKey, wallet);
        } else if (!wallet.pin.equals(pin)) {
            return error(403);
        }
        otps.remove(request.getAttribute("otp-ref-id"));
        return node("account", "provider", provider.id, "credential-id", wallet.credentialId, "kyc-status", wallet.kycStatus);
    }

    private ProtocolNode verifyPin(Provider provider, Wallet wallet, ProtocolNode request) {
        long now = System.currentTimeMillis() / 1000;
        if (wallet == null) {
            return error(404);
        }
        if (wallet.lockedUntilSeconds > now) {
            return node("error", "code", "429", "next-retry-ts", String.valueOf(wallet.lockedUntilSeconds));
        }
        if (wallet.pin.equals(open(provider.pinKey, request, "PIN", request.getAttribute("pin")))) {
            wallet.pinFailures = 0;
            return node("account", "status", "ok");
        }
        if (++wallet.pinFailures >= PIN_TRIES) {
            wallet.pinFailures = 0;
            wallet.lockedUntilSeconds = now + 60;
            return node("error", "code", "429", "next-retry-ts", String.valueOf(wallet.lockedUntilSeconds));
        }
        return node("error", "code", "403", "remaining-retries", String.valueOf(PIN_TRIES - wallet.pinFailures));
    }

    private ProtocolNode submitKyc(ProtocolNode request) {
        for (Map.Entry<String, Wallet> entry : wallets.entrySet()) {
            if (entry.getValue().credentialId.equals(request.getAttribute("credential-id"))) {
                Provider provider = providers.get(entry.getKey().substring(0, entry.getKey().indexOf('/')));
                byte[] id = uploads.get(request.getAttribute("id-handle"));
                byte[] selfie = uploads.get(request.getAttribute("selfie-handle"));
                if (id == null || selfie == null || open(provider.kycKey, request, "ID", id) == null || open(provider.kycKey, request, "SELFIE_ID", selfie) == null) {
                    return error(400);
                }
                entry.getValue().kycStatus = "SUBMITTED";
                return node("account", "kyc-status", "SUBMITTED");
            }
        }
        return error(404);
    }

    /** Decrypts what the client sealed with the secret of its "ephemeral-key" and this key; null if it doesn't open. */
    private static String open(KeyPair key, ProtocolNode request, String info, Object sealed) {
        try {
            byte[] data = sealed instanceof byte[] ? (byte[]) sealed : Base64.decode((String) sealed, Base64.NO_WRAP);
            byte[] secret = SlideAnimationFactory.computeSharedSecret(new EncodedKey(Base64.decode(request.getAttribute("ephemeral-key"), Base64.NO_WRAP)), key.getPrivate());
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(secret);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(digest.digest(info.getBytes(StandardCharsets.UTF_8)), "AES"), new GCMParameterSpec(128, data, 0, 12));
            return new String(cipher.doFinal(Arrays.copyOfRange(data, 12, data.length)), StandardCharsets.ISO_8859_1);
        } catch (GeneralSecurityException | RuntimeException e) {
            return null;
        }
    }

    private static ProtocolNode error(int code) {
        return node("error", "code", String.valueOf(code));
    }

    private static ProtocolNode node(String tag, String... namesAndValues) {
        NodeAttribute[] attributes = new NodeAttribute[namesAndValues.length / 2];
        for (int i = 0; i < attributes.length; i++) {
            attributes[i] = new NodeAttribute(namesAndValues[2 * i], namesAndValues[2 * i + 1], null, (byte) 0);
        }
        return new ProtocolNode(tag, attributes, null, null);
    }

    /** The server's own X25519 keys. */
    private static final class EccKeys {
        static KeyPair generate() {
            try {
                return java.security.KeyPairGenerator.getInstance("X25519").generateKeyPair();
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }

        static byte[] raw(KeyPair pair) {
            byte[] encoded = pair.getPublic().getEncoded();
            return Arrays.copyOfRange(encoded, encoded.length - 32, encoded.length);
        }
    }
}
