/*
 * Builds at class load, in one static block, the location client key, its client builder, an
 * ApiRegistration named LocationServices.API that combines them, and a LocationApiImpl instance
 * exposed as locationApi.
 */
package app.message;

public class LocationApiRegistry {
    public static final LocationClientKey clientKey;
    public static final ApiFactory clientBuilder;
    public static final ApiRegistration api;
    public static final OperationMarker locationApi;
    
    public LocationApiRegistry() {
    }
    
    static {
        clientKey = new LocationClientKey();
        clientBuilder = new LocationClientBuilder();
        // clientKey and clientBuilder are assigned first because the registration is constructed
        // from both.
        api = new ApiRegistration("LocationServices.API", clientBuilder, clientKey);
        locationApi = new LocationApiImpl();
    }
}
