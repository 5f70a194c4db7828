package app.message;

/**
 * A sub-message whose fields no code here names: they are kept as unknown fields.
 */
public final class DetailMessage extends OpaqueMessage {
    public static final DetailMessage DEFAULT_INSTANCE = new DetailMessage();

    DetailMessage() {
        super(DEFAULT_INSTANCE);
    }

    @Override
    OpaqueMessage newInstance() {
        return new DetailMessage();
    }

    @Override
    MessageBuilder2 newBuilder() {
        return new DetailBuilder();
    }
}
