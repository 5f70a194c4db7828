package app.message;

/**
 * A sub-message whose fields no code here names: they are kept as unknown fields.
 */
public final class MetadataType extends OpaqueMessage {
    public static final MetadataType DEFAULT_INSTANCE = new MetadataType();

    MetadataType() {
        super(DEFAULT_INSTANCE);
    }

    @Override
    OpaqueMessage newInstance() {
        return new MetadataType();
    }

    @Override
    MessageBuilder2 newBuilder() {
        return new ThumbnailBuilder();
    }
}
