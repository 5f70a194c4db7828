/*
 * Sends a get-providers request, turns each child of the reply into a provider, stores the list,
 * and then hands it to the listener. On error only the code is passed on, and the store is left as
 * it was.
 */
package app;

/** Fetches the provider list from the server and keeps it in the provider store. */
public class ProviderFetcher {
    public final AppDependencies appDependencies;
    /**
     * Used here only for its context, which the request's callback is built with.
     */
    public final SmsPermissionState smsPermissionState;
    public final ProviderStore providerStore;
    public final ConnectionManager connectionManager;
    public final BloksConfig bloksConfig;
    public final RequestHelper requestHelper;
    public final IqSender iqSender;

    /** Gets the providers, or the error code of the request. */
    public interface Listener {
        void onProviders(PaymentProvider[] providers);

        void onError(int code);
    }

    public ProviderFetcher(AppDependencies appDependencies, SmsPermissionState smsPermissionState, ProviderStore providerStore, ConnectionManager connectionManager, BloksConfig bloksConfig, RequestHelper requestHelper, IqSender iqSender) {
        this.appDependencies = appDependencies;
        this.smsPermissionState = smsPermissionState;
        this.providerStore = providerStore;
        this.connectionManager = connectionManager;
        this.bloksConfig = bloksConfig;
        this.requestHelper = requestHelper;
        this.iqSender = iqSender;
    }

    public void fetch(Listener listener) {
        // The request is an "account" node with action "get-providers" and no children or data. It
        // is sent with 30000 as the last argument.
        ProtocolNode request = new ProtocolNode("account", new NodeAttribute[]{new NodeAttribute("action", "get-providers", null, (byte) 0)}, null, null);
        iqSender.sendIq(false, request, new IqCallback(smsPermissionState.context, appDependencies, connectionManager, requestHelper) {
            @Override
            public void onResponse(ProtocolNode reply) {
                // One provider per child, in reply order. A reply with no children gives an empty
                // array, which still empties the store.
                PaymentProvider[] providers = new PaymentProvider[reply.children.length];
                for (int i = 0; i < providers.length; i++) {
                    providers[i] = PaymentProvider.of(reply.children[i]);
                }
                // The store is updated before the listener runs, so a listener that reads
                // ProviderStore sees the new list.
                providerStore.setProviders(providers);
                listener.onProviders(providers);
            }

            @Override
            public void onError(int code, RetryInfo retryInfo) {
                // The retry info is dropped, because these listeners take only the code.
                listener.onError(code);
            }
        }, 30000L);
    }
}
