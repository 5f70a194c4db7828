package app.message;

/**
 * A payment's note, with the key of the request it answers.
 */
public final class FooterType extends FieldMessage {
    public static final FooterType DEFAULT_INSTANCE = new FooterType();
    public MessageBody note;
    public MessageKey key;

    FooterType() {
        super(DEFAULT_INSTANCE, "note:1", "key:2");
    }

    @Override
    FieldMessage newInstance() {
        return new FooterType();
    }

    @Override
    MessageBuilder2 newBuilder() {
        return new FooterBuilder();
    }
}
