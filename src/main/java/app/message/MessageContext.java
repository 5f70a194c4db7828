package app.message;

/**
 * A sub-message whose fields no code here names: they are kept as unknown fields.
 */
public final class MessageContext extends FieldMessage {
    public static final MessageContext DEFAULT_INSTANCE = new MessageContext();

    MessageContext() {
        super(DEFAULT_INSTANCE);
    }

    @Override
    FieldMessage newInstance() {
        return new MessageContext();
    }

    @Override
    MessageBuilder2 newBuilder() {
        return new MessageContextBuilder();
    }
}
