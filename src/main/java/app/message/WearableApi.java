/*
 * Builds the Wearable API registration once in a static initializer, sharing one ClientKey and one
 * WearableClientFactory between ApiRegistration and the public fields.
 */
package app.message;

public class WearableApi {
    public static final ApiRegistration api;
    public static final ApiCallbacks apiCallbacks = new DefaultApiCallbacks();
    public static final ApiFactory clientBuilder;
    public static final ClientKey apiClientKey;

    static {
        ClientKey clientKey = new ClientKey();
        apiClientKey = clientKey;
        WearableClientFactory wearableClientFactory = new WearableClientFactory();
        clientBuilder = wearableClientFactory;
        // The key and factory are assigned before api is built, so the fields expose the same
        // instances the registration holds.
        api = new ApiRegistration("Wearable.API", wearableClientFactory, clientKey);
    }
}
