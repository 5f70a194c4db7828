package app.message;

/**
 * The location listener binder: LocationListenerStub posts each location to its registration's
 * handler.
 */
public class LocationListenerImpl extends LocationListenerStub {
    public static final String DESCRIPTOR = "app.message.LocationListener";
    public final RegistrationResult registration;

    public LocationListenerImpl(RegistrationResult registration) {
        super(DESCRIPTOR);
        this.registration = registration;
    }
}
