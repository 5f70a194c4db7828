package app.message;

/**
 * A sub-message whose fields no code here names: they are kept as unknown fields.
 */
public final class MetadataType extends FieldMessage {
    public static final MetadataType DEFAULT_INSTANCE = new MetadataType();

    MetadataType() {
        super(DEFAULT_INSTANCE);
    }

    @Override
    FieldMessage newInstance() {
        return new MetadataType();
    }

    @Override
    MessageBuilder2 newBuilder() {
        return new ThumbnailBuilder();
    }
}
