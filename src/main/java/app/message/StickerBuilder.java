package app.message;

public final class StickerBuilder extends MessageBuilder2 implements Message2 {
    /**
     * Seeds the builder from Sticker's shared default instance.
     */
    public StickerBuilder() {
        super(Sticker.DEFAULT_INSTANCE);
    }
}
