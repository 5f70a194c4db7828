package app.message;

/**
 * A sub-message whose fields no code here names: they are kept as unknown fields.
 */
public final class Location extends FieldMessage {
    public static final Location DEFAULT_INSTANCE = new Location();

    Location() {
        super(DEFAULT_INSTANCE);
    }

    @Override
    FieldMessage newInstance() {
        return new Location();
    }

    @Override
    MessageBuilder2 newBuilder() {
        return new LocationBuilder();
    }
}
