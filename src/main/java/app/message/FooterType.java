package app.message;

/**
 * A sub-message whose fields no code here names: they are kept as unknown fields.
 */
public final class FooterType extends OpaqueMessage {
    public static final FooterType DEFAULT_INSTANCE = new FooterType();

    FooterType() {
        super(DEFAULT_INSTANCE);
    }

    @Override
    OpaqueMessage newInstance() {
        return new FooterType();
    }

    @Override
    MessageBuilder2 newBuilder() {
        return new FooterBuilder();
    }
}
