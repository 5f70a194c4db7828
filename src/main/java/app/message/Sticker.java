package app.message;

/**
 * A sub-message whose fields no code here names: they are kept as unknown fields.
 */
public final class Sticker extends FieldMessage {
    public static final Sticker DEFAULT_INSTANCE = new Sticker();

    Sticker() {
        super(DEFAULT_INSTANCE);
    }

    @Override
    FieldMessage newInstance() {
        return new Sticker();
    }

    @Override
    MessageBuilder2 newBuilder() {
        return new StickerBuilder();
    }
}
