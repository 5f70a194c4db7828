package app.message;

/**
 * A sub-message whose fields no code here names: they are kept as unknown fields.
 */
public final class MessageKey extends OpaqueMessage {
    public static final MessageKey DEFAULT_INSTANCE = new MessageKey();

    MessageKey() {
        super(DEFAULT_INSTANCE);
    }

    @Override
    OpaqueMessage newInstance() {
        return new MessageKey();
    }

    @Override
    MessageBuilder2 newBuilder() {
        return new MessageKeyBuilder();
    }
}
