package app.message;

public final class ThumbnailBuilder extends MessageBuilder2 implements Message2 {
    /**
     * Seeds the builder from MetadataType's shared default instance.
     */
    public ThumbnailBuilder() {
        super(MetadataType.DEFAULT_INSTANCE);
    }
}
