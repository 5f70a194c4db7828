/*
 * Connects a provider-key fetch to the KYC upload. When the key arrives, the activity uploads its
 * ID and selfie images with the credential and mother's name. A fetch error reaches the screen as
 * a KYC failure.
 */
package app;

import com.lanvedor.payments.ui.IndonesiaPayBloksActivity;

/** With the provider's KYC key, uploads the ID and selfie images. */
public class KycFetchListener implements KeyFetchListener {
    public final IndonesiaPayBloksActivity activity;
    public final String credentialId;
    public final String mothersName;
    public final BloksCallback bloksCallback;

    public KycFetchListener(IndonesiaPayBloksActivity activity, String credentialId, String mothersName, BloksCallback bloksCallback) {
        this.activity = activity;
        this.credentialId = credentialId;
        this.mothersName = mothersName;
        this.bloksCallback = bloksCallback;
    }

    @Override
    public void onKey(ProviderKeyData key) {
        // The image files are read from the activity when the key arrives, not when this listener
        // was built.
        activity.uploadKycDocument(key, credentialId, mothersName, activity.idImageFile, activity.selfieImageFile, bloksCallback);
    }

    @Override
    public void onError(int code) {
        IndonesiaPayBloksActivity.failWithKycError(bloksCallback, code);
    }
}
