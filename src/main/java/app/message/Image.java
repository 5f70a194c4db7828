package app.message;

/**
 * A sub-message whose fields no code here names: they are kept as unknown fields.
 */
public final class Image extends FieldMessage {
    public static final Image DEFAULT_INSTANCE = new Image();

    Image() {
        super(DEFAULT_INSTANCE);
    }

    @Override
    FieldMessage newInstance() {
        return new Image();
    }

    @Override
    MessageBuilder2 newBuilder() {
        return new ImageBuilder();
    }
}
