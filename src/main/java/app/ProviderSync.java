/*
 * Starts one provider fetch and completes one of the two listener lists in its result. The primary
 * list completes on success and the secondary list on error.
 */
package app;

/** One fetch of the provider list, whose outcome listeners can wait for. */
public class ProviderSync implements ProviderFetcher.Listener {
    private final ProviderSyncResult result = new ProviderSyncResult();

    public ProviderSyncResult getResult() {
        return result;
    }

    public void start() {
        new ProviderFetcher(AppDependencies.getInstance(), SmsPermissionState.INSTANCE, ProviderStore.getInstance(), ConnectionManager.getInstance(),
                BloksConfig.getInstance(), RequestHelper.getInstance(), IqSender.getInstance()).fetch(this);
    }

    /**
     * Failure is read from the secondary list. This is false while the fetch is still running and
     * also after success.
     */
    public boolean failed() {
        return result.secondaryListeners.isDone();
    }

    @Override
    public void onProviders(PaymentProvider[] providers) {
        // The providers are not kept here, because the fetcher has already put them in
        // ProviderStore.
        result.primaryListeners.complete();
    }

    @Override
    public void onError(int code) {
        result.secondaryListeners.complete();
    }
}
