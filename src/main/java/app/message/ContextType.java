package app.message;

/**
 * A sub-message whose fields no code here names: they are kept as unknown fields.
 */
public final class ContextType extends OpaqueMessage {
    public static final ContextType DEFAULT_INSTANCE = new ContextType();

    ContextType() {
        super(DEFAULT_INSTANCE);
    }

    @Override
    OpaqueMessage newInstance() {
        return new ContextType();
    }

    @Override
    MessageBuilder2 newBuilder() {
        return new ContextBuilder();
    }
}
