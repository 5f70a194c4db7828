package app.message;

/**
 * A sub-message whose fields no code here names: they are kept as unknown fields.
 */
public final class AttachmentDescriptor extends OpaqueMessage {
    public static final AttachmentDescriptor DEFAULT_INSTANCE = new AttachmentDescriptor();

    AttachmentDescriptor() {
        super(DEFAULT_INSTANCE);
    }

    @Override
    OpaqueMessage newInstance() {
        return new AttachmentDescriptor();
    }
}
