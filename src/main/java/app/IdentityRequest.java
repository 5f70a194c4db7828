/*
 * Sends a get-provider-key request for this instance's keyType. A non-error reply is decoded,
 * stored in keyStore and passed to the listener; an error code goes to the listener's onError.
 */
package app;

import android.content.Context;
import android.util.Base64;

/** Fetches a provider's public key of one type ("PIN" or "KYC") and caches it. */
public class IdentityRequest {
    public final Context context;
    public final AppDependencies appDependencies;
    public final ConnectionManager connectionManager;
    public final RequestHelper requestHelper;
    public final IqSender iqSender;
    public final PaymentKeyStore keyStore;
    public final String keyType;

    public IdentityRequest(Context context, AppDependencies appDependencies, ConnectionManager connectionManager, RequestHelper requestHelper, IqSender iqSender, PaymentKeyStore keyStore, String keyType) {
        this.context = context;
        this.appDependencies = appDependencies;
        this.connectionManager = connectionManager;
        this.requestHelper = requestHelper;
        this.iqSender = iqSender;
        this.keyStore = keyStore;
        this.keyType = keyType;
    }

    public void fetchKey(String provider, KeyFetchListener listener) {
        ProtocolNode request = new ProtocolNode("account", new NodeAttribute[]{
                new NodeAttribute("action", "get-provider-key", null, (byte) 0),
                new NodeAttribute("provider", provider, null, (byte) 0),
                new NodeAttribute("key-type", keyType, null, (byte) 0)}, null, null);
        // false marks the request as not device-bound; it carries no device id.
        iqSender.sendIq(false, request, new IqCallback(context, appDependencies, connectionManager, requestHelper) {
            @Override
            public void onResponse(ProtocolNode reply) {
                ProviderKeyData key = new ProviderKeyData();
                key.keyType = reply.getAttribute("type");
                // The key bytes come Base64-encoded, without line breaks, in the data attribute.
                key.keyData = Base64.decode(reply.getAttribute("data"), Base64.NO_WRAP);
                // Stored under the requested keyType, not the reply's type attribute, so the cache
                // entry matches what was asked for.
                keyStore.putKey(provider, keyType, key);
                listener.onKey(key);
            }

            @Override
            public void onError(int code, RetryInfo retryInfo) {
                listener.onError(code);
            }
        }, 30000L);
    }
}
