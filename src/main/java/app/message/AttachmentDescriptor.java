package app.message;

/**
 * A sub-message whose fields no code here names: they are kept as unknown fields.
 */
public final class AttachmentDescriptor extends FieldMessage {
    public static final AttachmentDescriptor DEFAULT_INSTANCE = new AttachmentDescriptor();

    AttachmentDescriptor() {
        super(DEFAULT_INSTANCE);
    }

    @Override
    FieldMessage newInstance() {
        return new AttachmentDescriptor();
    }
}
