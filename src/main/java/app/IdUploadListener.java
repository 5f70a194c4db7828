/*
 * Counts uploads through the handles list. The first handle starts the selfie upload with this
 * same listener, and the second sends the kyc-submit request, so the list must start empty for the
 * count to pick the right branch. The server's answer reaches the screen as on_success, or through
 * onError as a KYC failure; a file read error from KeyManager arrives the same way.
 */
package app;

import android.util.Base64;

import com.lanvedor.payments.ui.IndonesiaPayBloksActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * After the ID image is uploaded, uploads the selfie the same way, then submits both handles with
 * the credential and the own public key of the shared secret for the provider's KYC check.
 */
public class IdUploadListener {
    public final IndonesiaPayBloksActivity activity;
    public final ArrayList<String> handles;
    public final ProviderKeyData keyData;
    public final File selfieFile;
    public final String credentialId;
    public final String mothersName;
    public final BloksCallback bloksCallback;

    public IdUploadListener(IndonesiaPayBloksActivity activity, ArrayList<String> handles, ProviderKeyData keyData, File selfieFile, String credentialId, String mothersName, BloksCallback bloksCallback) {
        this.activity = activity;
        this.handles = handles;
        this.keyData = keyData;
        this.selfieFile = selfieFile;
        this.credentialId = credentialId;
        this.mothersName = mothersName;
        this.bloksCallback = bloksCallback;
    }

    public void onUploaded(String handle) {
        handles.add(handle);
        // Size 1 means the ID upload just finished; the selfie's handle comes back through this
        // method with size 2.
        if (handles.size() == 1) {
            activity.keyManager.encryptAndUpload(keyData, "SELFIE_ID", selfieFile, activity.providerKeyInfo, this);
            return;
        }
        // Index 0 is the ID's handle and index 1 the selfie's, in upload order.
        ProtocolNode request = new ProtocolNode("account", new NodeAttribute[]{
                new NodeAttribute("action", "kyc-submit", null, (byte) 0),
                new NodeAttribute("credential-id", credentialId, null, (byte) 0),
                new NodeAttribute("mothers-name", mothersName, null, (byte) 0),
                new NodeAttribute("id-handle", handles.get(0), null, (byte) 0),
                new NodeAttribute("selfie-handle", handles.get(1), null, (byte) 0),
                new NodeAttribute("ephemeral-key", Base64.encodeToString(activity.providerKeyInfo.publicKey, Base64.NO_WRAP), null, (byte) 0)}, null, null);
        activity.iqSender.sendIq(true, request, new IqCallback(activity, activity.appDependencies, activity.connectionManager, activity.requestHelper) {
            @Override
            public void onResponse(ProtocolNode reply) {
                bloksCallback.onEvent("on_success");
            }

            @Override
            public void onError(int code, RetryInfo retryInfo) {
                // Server error codes share the KYC failure path with upload errors.
                IdUploadListener.this.onError(code);
            }
        }, 30000L);
    }

    public void onError(int code) {
        IndonesiaPayBloksActivity.failWithKycError(bloksCallback, code);
    }
}
