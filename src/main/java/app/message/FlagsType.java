package app.message;

/**
 * A sub-message whose fields no code here names: they are kept as unknown fields.
 */
public final class FlagsType extends OpaqueMessage {
    public static final FlagsType DEFAULT_INSTANCE = new FlagsType();

    FlagsType() {
        super(DEFAULT_INSTANCE);
    }

    @Override
    OpaqueMessage newInstance() {
        return new FlagsType();
    }

    @Override
    MessageBuilder2 newBuilder() {
        return new FlagsBuilder();
    }
}
