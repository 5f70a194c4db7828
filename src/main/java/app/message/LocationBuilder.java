package app.message;

public final class LocationBuilder extends MessageBuilder2 implements Message2 {
    /**
     * Seeds the builder from Location's shared default instance.
     */
    public LocationBuilder() {
        super(Location.DEFAULT_INSTANCE);
    }
}
