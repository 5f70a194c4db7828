package app.message;

/**
 * A sub-message whose fields no code here names: they are kept as unknown fields.
 */
public final class MessageReference extends FieldMessage {
    public static final MessageReference DEFAULT_INSTANCE = new MessageReference();

    MessageReference() {
        super(DEFAULT_INSTANCE);
    }

    @Override
    FieldMessage newInstance() {
        return new MessageReference();
    }

    @Override
    MessageBuilder2 newBuilder() {
        return new MessageReferenceBuilder();
    }
}
