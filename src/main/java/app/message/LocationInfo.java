package app.message;

/**
 * A sub-message whose fields no code here names: they are kept as unknown fields.
 */
public final class LocationInfo extends FieldMessage {
    public static final LocationInfo DEFAULT_INSTANCE = new LocationInfo();

    LocationInfo() {
        super(DEFAULT_INSTANCE);
    }

    @Override
    FieldMessage newInstance() {
        return new LocationInfo();
    }

    @Override
    MessageBuilder2 newBuilder() {
        return new LocationInfoBuilder();
    }
}
