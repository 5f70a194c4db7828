/*
 * Runs a wallet onboarding flow hosted on Bloks screens, where handleAction maps each named screen
 * action to a request object. Most requests send an "account" protocol node through iqSender with
 * a 30-second timeout and report back through a listener that wraps the screen's BloksCallback.
 * KYC image storage must happen in order: the "ID" image is stored in idImageFile, and only then
 * can "SELFIE_ID" proceed. That step obtains the provider's KYC key, fetching it first if it is
 * not stored, and calls uploadKycDocument, which derives an ECC shared secret and starts the
 * encrypted ID upload. onDestroy unregisters any SMS receiver and deletes both captured image
 * files. The static helpers build the parameter maps and provider JSON that listeners send back to
 * the screens.
 */
package com.lanvedor.payments.ui;

import app.AppDependencies;
import app.BloksActivity;
import app.BloksCallback;
import app.BloksConfig;
import app.BloksNavigator;
import app.BloksScreenManager;
import app.message.Clock;
import app.message.ContactManager;
import app.CredentialRegistration;
import app.EccParams;
import app.EncodedKey;
import app.IdUploadListener;
import app.IdentityRequest;
import app.message.Initializer;
import app.KeyManager;
import app.KycFetchListener;
import app.MediaFileManager;
import app.NodeAttribute;
import app.OtpRequestCallback;
import app.OtpRequestListener;
import app.OtpRequester;
import app.OtpVerifier;
import app.OtpVerifyCallback;
import app.OtpVerifyListener;
import app.PackageUtils;
import app.PaymentProvider;
import app.message.PermissionChecker;
import app.message.PhoneNumberFormatter;
import app.PinCreateListener;
import app.PinLinkListener;
import app.PlayServicesChecker;
import app.message.Preconditions;
import app.ProtocolNode;
import app.ProviderFetcher;
import app.ProviderFilter;
import app.ProviderIdFilter;
import app.ProviderKey;
import app.ProviderKeyData;
import app.ProviderStore;
import app.ProviderSync;
import app.ProviderSyncBackgroundListener;
import app.ProviderSyncListener;
import app.ProviderSyncResult;
import app.ProvidersListener;
import app.RegStatusCallback;
import app.RegStatusChecker;
import app.RegStatusListener;
import app.message.ResultSender;
import app.RetryInfo;
import app.ScreenNameProvider;
import app.ScreenState;
import app.message.SlideAnimationFactory;
import app.SmsPermissionListener;
import app.SmsPermissionState;
import app.SmsReceiver;
import app.SmsRetrieverStarter;
import app.StringUtils;
import app.WalletCreatedResult;
import app.WalletResult;

import android.content.SharedPreferences;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.lanvedor.R;
import com.lanvedor.util.Log;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IndonesiaPayBloksActivity extends BloksActivity {
    /**
     * Source of the user's own contact; getValue and both PIN registrations format its selfContact
     * into the phone number they use.
     */
    public final ContactManager accountInfo;
    /**
     * Set by store_kyc_image with type "ID", even when the file turns out not to exist; SELFIE_ID
     * requires it to be non-null, and it is deleted in onDestroy.
     */
    public File idImageFile;
    public final KeyManager keyManager;
    /**
     * Supplies the timestamp stored in each derived ProviderKey and is passed to
     * CredentialRegistration.
     */
    public final Clock clock = Clock.getInstance();
    /**
     * Holds the most recent key derived in uploadKycDocument; each call replaces it.
     */
    public ProviderKey providerKeyInfo;
    public final BloksNavigator bloksNavigator;
    public final SmsPermissionState smsPermissionState;
    public final ScreenState screenState;
    public final PermissionChecker permissionChecker;
    public final BloksConfig bloksConfig;
    public final ProviderStore providerStore;
    public final MediaFileManager mediaFileManager;
    public final PhoneNumberFormatter stringFormatter;
    public final ScreenNameProvider screenNameProvider;
    /**
     * Set by store_kyc_image with type "SELFIE_ID"; it is passed on to the upload listener and
     * deleted in onDestroy.
     */
    public File selfieImageFile;
    /**
     * When non-null at destroy time it is unregistered and cleared.
     */
    public SmsReceiver smsReceiver;

    /**
     * Reports a KYC failure to the screen as "on_failure" with the code as a decimal string; for
     * example, code 10 becomes kyc_error_code="10", which is the code store_kyc_image uses when an
     * image file is missing.
     */
    public static final void failWithKycError(BloksCallback bloksCallback, int errorCode) {
        Map<String, String> params = new HashMap<>();
        params.put("kyc_error_code", String.valueOf(errorCode));
        bloksCallback.onEventWithParams("on_failure", params);
    }

    /**
     * The result must be a WalletCreatedResult, or the casts throw, and its provider must be in
     * providerStore, or checkNotNull fails. The add_wallet step is completed and the provider is
     * saved as onboarded before the credential id is checked, so an empty id still leaves both
     * changes in place.
     */
    public static void onWalletCreatedOrLinked(IndonesiaPayBloksActivity activity, WalletResult walletResult, BloksCallback bloksCallback) {
        BloksScreenManager bloksScreenManager = activity.bloksNavigator;
        bloksScreenManager.completeStep(bloksScreenManager.getStep("add_wallet"));
        ProviderStore providerStore = activity.providerStore;
        String providerId = ((WalletCreatedResult) walletResult).providerId;
        // The set returned by getStringSet is copied before being changed, because Android does
        // not allow modifying it in place; the empty default covers the first provider ever
        // onboarded.
        HashSet<String> onboardedProviders = new HashSet<>(providerStore.preferences.getStringSet("onboarded-providers", new HashSet<>(1)));
        onboardedProviders.add(providerId);
        SharedPreferences.Editor editor = providerStore.preferences.edit();
        editor.putStringSet("onboarded-providers", onboardedProviders);
        // apply() commits to memory at once and writes to disk in the background, so the call does
        // not block.
        editor.apply();
        PaymentProvider provider = activity.providerStore.getProvider(((WalletCreatedResult) walletResult).providerId);
        Preconditions.checkNotNull(provider);
        if (bloksCallback != null) {
            Map<String, String> params = new HashMap<>();
            // A null or empty credential id yields a 500 error and no on_success event.
            if (TextUtils.isEmpty(((WalletCreatedResult) walletResult).credentialId)) {
                Log.e("PAY: IndonesiaPayBloksActivity/onWalletCreatedOrLinked: credential_id is empty");
                BloksActivity.sendError(null, 500, bloksCallback);
                return;
            }
            params.put("credential_id", ((WalletCreatedResult) walletResult).credentialId);
            // The KYC requirement is sent as "1" or "0" rather than a boolean, because all event
            // params are strings.
            params.put("require_kyc", WalletResult.isKycRequired(walletResult.kycStatus) ? "1" : "0");
            params.put("kyc_faq_link", provider.kycFaqLink);
            String mothersNameRequired = provider.mothersNameRequired;
            // Defaulting a null value to "0" keeps provider_mothers_name_required present in every
            // success event.
            if (mothersNameRequired == null) {
                mothersNameRequired = "0";
            }
            params.put("provider_mothers_name_required", mothersNameRequired);
            bloksCallback.onEventWithParams("on_success", params);
        }
    }

    public IndonesiaPayBloksActivity() {
        this.accountInfo = ContactManager.getInstance();
        this.smsPermissionState = SmsPermissionState.INSTANCE;
        this.mediaFileManager = MediaFileManager.getInstance();
        this.screenState = ScreenState.getInstance();
        this.bloksNavigator = BloksNavigator.getInstance();
        this.permissionChecker = PermissionChecker.getInstance();
        this.bloksConfig = BloksConfig.getInstance();
        this.providerStore = ProviderStore.getInstance();
        this.stringFormatter = PhoneNumberFormatter.INSTANCE;
        this.screenNameProvider = ScreenNameProvider.getInstance();
        // Lazily create the shared key manager
        if (KeyManager.instance == null) {
            // The null check is repeated inside the lock so that two threads racing past the outer
            // check construct only one KeyManager.
            synchronized (KeyManager.class) {
                if (KeyManager.instance == null) {
                    Clock.getInstance();
                    KeyManager.instance = new KeyManager(AppDependencies.getInstance(), Initializer.getInstance(), ResultSender.getInstance());
                }
            }
        }
        this.keyManager = KeyManager.instance;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // In setup mode the intent's screen_name is replaced with the provider's name before the
        // capture check below, so a substituted name can also trigger prepareIdCapture.
        findViewById(R.id.bloks_surface_root).setBackgroundResource(R.drawable.payment_method_wrapper_sea);
        if (getIntent() != null) {
            if (getIntent().getIntExtra("extra_setup_mode", 0) != 0) {
                getIntent().putExtra("screen_name", this.screenNameProvider.getScreenName());
            }
            if (TextUtils.equals(getIntent().getStringExtra("screen_name"), "indopay_p_capture_id_photo")) {
                prepareIdCapture();
            }
        }
        // screenConfig is copied into the shared screen state before loadScreen so that the screen
        // being loaded sees it.
        this.screenState.config = this.bloksConfig.screenConfig;
        loadScreen();
    }

    @Override
    public String getValue(Map map, String defaultValue) {
        // The "case" key is taken out of the map, so an empty or missing case returns "" without
        // reaching the superclass. Any case other than "phone_number" puts the key back and
        // delegates; "phone_number" leaves it removed and returns the formatted number of the
        // user's own contact.
        String caseName = (String) map.remove("case");
        if (TextUtils.isEmpty(caseName)) {
            return "";
        }
        if (!caseName.equals("phone_number")) {
            map.put("case", caseName);
            return super.getValue(map, defaultValue);
        }
        return PhoneNumberFormatter.format(this.accountInfo.selfContact);
    }

    @Override
    public void handleAction(String action, Map map, BloksCallback bloksCallback) {
        // An empty action is answered at once with an empty event, so the screen is not left
        // waiting.
        if (TextUtils.isEmpty(action)) {
            bloksCallback.onEvent("");
            return;
        }
        switch (action) {
            case "provider_list": {
                // When the intent names an onboarding provider, the list is fetched fresh and
                // filtered to that single id; otherwise the existing provider sync result is used.
                String onboardingProvider = getIntent().getStringExtra("extra_onboarding_provider");
                if (!TextUtils.isEmpty(onboardingProvider)) {
                    fetchProviders(bloksCallback, new ProviderIdFilter(onboardingProvider));
                    return;
                }
                this.paymentsManager.ensureLoaded();
                ProviderSync providerSync = this.paymentsManager.providerSync;
                Preconditions.checkNotNull(providerSync);
                ProviderSyncResult syncResult = providerSync.getResult();
                // Two listeners are attached to the same sync result: the primary one with a null
                // executor, and the secondary one on the app's shared executor.
                syncResult.primaryListeners.addListener(new ProviderSyncListener(this, bloksCallback), null);
                Executor executor = this.appDependencies.executor;
                syncResult.secondaryListeners.addListener(new ProviderSyncBackgroundListener(this, bloksCallback), executor);
                return;
            }
            case "details_entered": {
                String provider = (String) map.get("provider");
                Preconditions.checkNotNull(provider);
                RegStatusChecker regStatusChecker = new RegStatusChecker(this, this.appDependencies, this.connectionManager, this.requestHelper, this.iqSender, provider);
                RegStatusListener regStatusListener = new RegStatusListener(this, provider, bloksCallback);
                // Asks the server for this provider's registration status; the answer reaches the
                // screen through RegStatusListener.
                ProtocolNode node = new ProtocolNode("account",
                        new NodeAttribute[]{new NodeAttribute("action", "id-get-reg-status", null, (byte) 0),
                        new NodeAttribute("provider", regStatusChecker.provider, null, (byte) 0)}, null, null);
                regStatusChecker.iqSender.sendIq(false, node, new RegStatusCallback(regStatusChecker.context, regStatusChecker.appDependencies, regStatusChecker.connectionManager, regStatusChecker.requestHelper, regStatusListener), 30000L);
                return;
            }
            case "request_otp": {
                String provider = (String) map.get("provider");
                Preconditions.checkNotNull(provider);
                String actionType = (String) map.get("account_action_type");
                Preconditions.checkNotNull(actionType);
                // Hash of the package name and signing certificate, sent with the OTP request
                Signature[] signatures = PackageUtils.getSignatures(this);
                String packageName = getPackageName();
                String smsHash;
                // Only the first signature is hashed, over "package signature". SHA-256 yields 32
                // bytes, of which the first 9 are kept; 9 bytes encode to exactly 12 Base64
                // characters without padding, and the first 11 are kept. On SDK levels below 19 no
                // bytes are fed in, so the digest is of empty input.
                if (signatures != null && signatures.length > 0) {
                    String appInfo = StringUtils.concat(packageName, " ", signatures[0].toCharsString());
                    try {
                        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                        if (Build.VERSION.SDK_INT >= 19) {
                            messageDigest.update(appInfo.getBytes(StandardCharsets.UTF_8));
                        }
                        // Flags 3 = NO_PADDING | NO_WRAP
                        smsHash = Base64.encodeToString(Arrays.copyOfRange(messageDigest.digest(), 0, 9), 3).substring(0, 11);
                        String.format("PAY: SmsHash: pkg=%s hash=%s", packageName, smsHash);
                    } catch (NoSuchAlgorithmException e) {
                        Log.e("PAY: SmsHash: NoSuchAlgorithm", e);
                        // Without a hash the request is still sent, with a null sms-hash attribute
                        // value.
                        smsHash = null;
                    }
                } else {
                    Log.w("PAY: SmsHash: couldn't get SmsHash");
                    smsHash = null;
                }
                OtpRequester otpRequester = new OtpRequester(this, this.appDependencies, this.paymentSession, this.connectionManager, this.requestHelper, this.iqSender, provider, actionType, smsHash);
                OtpRequestListener otpRequestListener = new OtpRequestListener(this, bloksCallback);
                // The node carries the provider, the requester's otp type, the device id taken
                // from paymentSession, and the computed hash.
                ProtocolNode node = new ProtocolNode("account",
                        new NodeAttribute[]{new NodeAttribute("action", "id-request-otp", null, (byte) 0),
                        new NodeAttribute("provider", otpRequester.provider, null, (byte) 0),
                        new NodeAttribute("otp-type", otpRequester.otpType, null, (byte) 0),
                        new NodeAttribute("device-id", otpRequester.paymentSession.getDeviceId(), null, (byte) 0),
                        new NodeAttribute("sms-hash", otpRequester.smsHash, null, (byte) 0)}, null, null);
                otpRequester.iqSender.sendIq(true, node, new OtpRequestCallback(otpRequester.context, otpRequester.appDependencies, otpRequester.connectionManager, otpRequester.requestHelper, otpRequestListener), 30000L);
                return;
            }
            case "start_sms_retriever": {
                // Use the SMS retriever only when the SMS permission is missing and Play services is available
                boolean startRetriever;
                // A nonzero checkPermission result means RECEIVE_SMS is not granted, and zero from
                // checkAvailability is the Play services success code. When the retriever is not
                // started, control leaves the switch and no event is sent to the callback.
                if (this.permissionChecker.checkPermission("android.permission.RECEIVE_SMS") != 0) {
                    startRetriever = PlayServicesChecker.INSTANCE.checkAvailability(this.smsPermissionState.context) == 0;
                } else {
                    startRetriever = false;
                }
                if (startRetriever) {
                    SmsRetrieverStarter.start(new SmsPermissionListener(this, bloksCallback), this);
                    return;
                }
                break;
            }
            case "verify_otp": {
                String provider = (String) map.get("provider");
                Preconditions.checkNotNull(provider);
                String actionType = (String) map.get("account_action_type");
                Preconditions.checkNotNull(actionType);
                String otpRefId = (String) map.get("otp_ref_id");
                Preconditions.checkNotNull(otpRefId);
                Object otpValue = map.get("otp");
                Preconditions.checkNotNull(otpValue);
                // All whitespace is removed from the typed code, so "12 34 56" is sent as
                // "123456".
                String otp = ((String) otpValue).replaceAll("\\s+", "");
                String successEvent;
                // Only CREATE and LINK have a success event; any other action type passes a null
                // event name to OtpVerifyListener.
                switch (actionType) {
                    case "CREATE":
                        successEvent = "on_success_create";
                        break;
                    case "LINK":
                        successEvent = "on_success_link";
                        break;
                    default:
                        successEvent = null;
                        break;
                }
                OtpVerifier otpVerifier = new OtpVerifier(this, this.appDependencies, this.paymentSession, this.connectionManager, this.requestHelper, this.iqSender, provider, otp, otpRefId, actionType);
                OtpVerifyListener otpVerifyListener = new OtpVerifyListener(this, bloksCallback, successEvent);
                // The verify node repeats the provider, otp type and device id from the OTP
                // request, and adds the server's otp reference id and the cleaned code.
                ProtocolNode node = new ProtocolNode("account",
                        new NodeAttribute[]{new NodeAttribute("action", "id-verify-otp", null, (byte) 0),
                        new NodeAttribute("provider", otpVerifier.provider, null, (byte) 0),
                        new NodeAttribute("otp-type", otpVerifier.otpType, null, (byte) 0),
                        new NodeAttribute("device-id", otpVerifier.paymentSession.getDeviceId(), null, (byte) 0),
                        new NodeAttribute("otp-ref-id", otpVerifier.otpRefId, null, (byte) 0),
                        new NodeAttribute("otp", otpVerifier.otp, null, (byte) 0)}, null, null);
                otpVerifier.iqSender.sendIq(true, node, new OtpVerifyCallback(otpVerifier.context, otpVerifier.appDependencies, otpVerifier.connectionManager, otpVerifier.requestHelper, otpVerifyListener), 30000L);
                return;
            }
            case "link_pin": {
                String provider = (String) map.get("provider");
                Preconditions.checkNotNull(provider);
                String pin = (String) map.get("pin");
                Preconditions.checkNotNull(pin);
                String otpRefId = (String) map.get("otp_ref_id");
                Preconditions.checkNotNull(otpRefId);
                // The PIN is registered for the user's formatted own number and the OTP reference
                // id. The false flag and PinLinkListener are the only differences from create_pin;
                // an empty PIN leaves the switch without any event.
                if (!TextUtils.isEmpty(pin)) {
                    ContactManager contactManager = this.accountInfo;
                    new CredentialRegistration(this.clock, this, this.appDependencies, contactManager, this.paymentSession, this.paymentsManager, this.connectionManager, this.requestHelper,
                            new IdentityRequest(this, this.appDependencies, this.connectionManager, this.requestHelper, this.iqSender, this.keyStore, "PIN"),
                            this.iqSender, this.keyStore, false, provider, PhoneNumberFormatter.format(contactManager.selfContact), pin, otpRefId)
                            .register(new PinLinkListener(this, bloksCallback));
                    return;
                }
                break;
            }
            case "create_pin": {
                String provider = (String) map.get("provider");
                Preconditions.checkNotNull(provider);
                String pin = (String) map.get("pin");
                Preconditions.checkNotNull(pin);
                String otpRefId = (String) map.get("otp_ref_id");
                Preconditions.checkNotNull(otpRefId);
                // Same registration as link_pin, but with the flag set to true and
                // PinCreateListener handling the result.
                if (!TextUtils.isEmpty(pin)) {
                    ContactManager contactManager = this.accountInfo;
                    new CredentialRegistration(this.clock, this, this.appDependencies, contactManager, this.paymentSession, this.paymentsManager, this.connectionManager, this.requestHelper,
                            new IdentityRequest(this, this.appDependencies, this.connectionManager, this.requestHelper, this.iqSender, this.keyStore, "PIN"),
                            this.iqSender, this.keyStore, true, provider, PhoneNumberFormatter.format(contactManager.selfContact), pin, otpRefId)
                            .register(new PinCreateListener(this, bloksCallback));
                    return;
                }
                break;
            }
            case "store_kyc_image": {
                String imageName = (String) map.get("image_name");
                Preconditions.checkNotNull(imageName);
                String imageType = (String) map.get("image_type");
                Preconditions.checkNotNull(imageType);
                String credentialId = (String) map.get("credential_id");
                Preconditions.checkNotNull(credentialId);
                // Images must be stored in order: "ID" first, then "SELFIE_ID". Any other image
                // type falls out of the switch without an event.
                switch (imageType) {
                    case "ID": {
                        // The field is assigned before the existence check, so a missing file
                        // still replaces any earlier ID image reference.
                        File file = this.mediaFileManager.getFile(imageName);
                        this.idImageFile = file;
                        if (file != null && file.exists()) {
                            bloksCallback.onEvent("on_success");
                            return;
                        }
                        failWithKycError(bloksCallback, 10);
                        return;
                    }
                    case "SELFIE_ID": {
                        // Fails fast if SELFIE_ID arrives before an ID image was stored.
                        Preconditions.checkNotNull(this.idImageFile);
                        File file = this.mediaFileManager.getFile(imageName);
                        this.selfieImageFile = file;
                        if (file != null && file.exists()) {
                            String provider = (String) map.get("provider");
                            Preconditions.checkNotNull(provider);
                            String mothersName = (String) map.get("mother_maiden_name");
                            if (mothersName == null) {
                                // A missing mother's maiden name is replaced with a fixed
                                // placeholder, so the upload always has a value.
                                mothersName = "placeholder name";
                            }
                            // When no KYC key is stored for this provider, one is fetched first
                            // and KycFetchListener continues the upload with the same credential
                            // id and name; otherwise the upload starts at once.
                            ProviderKeyData providerKeyData = this.keyStore.getKey(provider, "KYC", true);
                            if (providerKeyData == null) {
                                new IdentityRequest(this, this.appDependencies, this.connectionManager, this.requestHelper, this.iqSender, this.keyStore, "KYC")
                                        .fetchKey(provider, new KycFetchListener(this, credentialId, mothersName, bloksCallback));
                                return;
                            }
                            uploadKycDocument(providerKeyData, credentialId, mothersName, this.idImageFile, this.selfieImageFile, bloksCallback);
                            return;
                        }
                        failWithKycError(bloksCallback, 10);
                        return;
                    }
                    default:
                        break;
                }
                break;
            }
            default:
                super.handleAction(action, map, bloksCallback);
                break;
        }
    }

    public final void fetchProviders(BloksCallback bloksCallback, ProviderFilter providerFilter) {
        // Fetches the provider list from the server; ProvidersListener applies the filter before
        // reporting to the callback.
        new ProviderFetcher(this.appDependencies, this.smsPermissionState, this.providerStore, this.connectionManager, this.bloksConfig, this.requestHelper, this.iqSender).fetch(new ProvidersListener(bloksCallback, providerFilter));
    }

    public final void uploadKycDocument(ProviderKeyData providerKeyData, String credentialId, String mothersName, File idFile, File selfieFile, BloksCallback bloksCallback) {
        // Starts empty and is handed to IdUploadListener, together with the selfie file, so the
        // later upload steps can continue from that listener.
        ArrayList handles = new ArrayList();
        long timestamp = this.clock.currentTimeMillis();
        byte[] keyData = providerKeyData.keyData;
        // Only "ecc" keys are accepted, and missing key data or any other key type throws
        // IllegalStateException instead of reporting to the callback.
        if (keyData == null) {
            throw new IllegalStateException("Payment provider key data cannot be null");
        } else if (providerKeyData.keyType.equals("ecc")) {
            EncodedKey encodedKey = new EncodedKey(keyData);
            // A new key pair is generated for each upload. Its private key and the provider's
            // public key give the shared secret, and the ProviderKey keeps that secret, the key
            // type, the new public key bytes and the current time.
            EccParams eccParams = EccParams.generate();
            ProviderKey providerKey = new ProviderKey(SlideAnimationFactory.computeSharedSecret(encodedKey, eccParams.privateKey), providerKeyData.keyType, eccParams.publicKey.keyBytes, timestamp);
            this.providerKeyInfo = providerKey;
            // Only the ID file is encrypted and uploaded here.
            this.keyManager.encryptAndUpload(providerKeyData, "ID", idFile, providerKey, new IdUploadListener(this, handles, providerKeyData, selfieFile, credentialId, mothersName, bloksCallback));
        } else {
            throw new IllegalStateException("Payment provider key must be of the type ecc");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is cleared after unregistering, so a second destroy pass does not
        // unregister it again.
        SmsReceiver smsReceiver = this.smsReceiver;
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
            this.smsReceiver = null;
        }
        deleteTempFiles();
    }

    /**
     * Deletes whichever captured images still exist. The fields keep their now-stale File
     * references.
     */
    public final void deleteTempFiles() {
        File file = this.idImageFile;
        if (file != null && file.exists()) {
            this.idImageFile.delete();
        }
        file = this.selfieImageFile;
        if (file != null && file.exists()) {
            this.selfieImageFile.delete();
        }
    }

    /**
     * A null filter includes every provider. If the icon URL is null, the fallback icon is used,
     * and the reset-PIN link is copied unchanged. For example, three providers with a filter
     * matching one give an array of length 1. A JSONException returns null instead of a partial
     * array.
     */
    public static JSONArray providerListToJson(PaymentProvider[] providers, ProviderFilter providerFilter) {
        JSONArray providerList = new JSONArray();
        try {
            for (int i = 0; i < providers.length; i++) {
                PaymentProvider paymentProvider = providers[i];
                JSONObject providerJson = new JSONObject();
                if (providerFilter == null || ((Boolean) providerFilter.apply(paymentProvider)).booleanValue()) {
                    providerJson.put("provider_name", paymentProvider.name);
                    providerJson.put("provider_id", paymentProvider.id);
                    String iconUrl = paymentProvider.iconUrl;
                    if (iconUrl == null) {
                        iconUrl = paymentProvider.fallbackIconUrl;
                    }
                    providerJson.put("provider_icon", iconUrl);
                    providerJson.put("provider_reset_pin_link", paymentProvider.resetPinLink);
                    providerList.put(providerJson);
                }
            }
            return providerList;
        } catch (JSONException e) {
            Log.e("PAY: IndonesiaPayBloksActivity: unable to create json array for provider list", e);
            return null;
        }
    }

    /**
     * next_retry_ts is always present, while remaining_retries is added only when known. For
     * example, nextRetryTs 5000 with 2 retries left gives {next_retry_ts="5000",
     * remaining_retries="2"}; with null retries only the first entry is present.
     */
    public static Map<String, String> buildRetryParams(RetryInfo retryInfo) {
        Map<String, String> params = new HashMap<>();
        params.put("next_retry_ts", String.valueOf(retryInfo.nextRetryTs));
        Integer remainingRetries = retryInfo.remainingRetries;
        if (remainingRetries != null) {
            params.put("remaining_retries", String.valueOf(remainingRetries));
        }
        return params;
    }
}
