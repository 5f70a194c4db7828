package app.message;

public final class ImageBuilder extends MessageBuilder2 implements Message2 {
    /**
     * Seeds the builder from Image's shared default instance.
     */
    public ImageBuilder() {
        super(Image.DEFAULT_INSTANCE);
    }
}
