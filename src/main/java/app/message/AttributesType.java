package app.message;

/**
 * A sub-message whose fields no code here names: they are kept as unknown fields.
 */
public final class AttributesType extends OpaqueMessage {
    public static final AttributesType DEFAULT_INSTANCE = new AttributesType();

    AttributesType() {
        super(DEFAULT_INSTANCE);
    }

    @Override
    OpaqueMessage newInstance() {
        return new AttributesType();
    }

    @Override
    MessageBuilder2 newBuilder() {
        return new AttributesBuilder();
    }
}
