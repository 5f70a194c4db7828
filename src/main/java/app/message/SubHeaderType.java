package app.message;

/**
 * A sub-message whose fields no code here names: they are kept as unknown fields.
 */
public final class SubHeaderType extends FieldMessage {
    public static final SubHeaderType DEFAULT_INSTANCE = new SubHeaderType();

    SubHeaderType() {
        super(DEFAULT_INSTANCE);
    }

    @Override
    FieldMessage newInstance() {
        return new SubHeaderType();
    }

    @Override
    MessageBuilder2 newBuilder() {
        return new SubHeaderBuilder();
    }
}
