package app.message;

/**
 * A sub-message whose fields no code here names: they are kept as unknown fields.
 */
public final class TimingType extends FieldMessage {
    public static final TimingType DEFAULT_INSTANCE = new TimingType();

    TimingType() {
        super(DEFAULT_INSTANCE);
    }

    @Override
    FieldMessage newInstance() {
        return new TimingType();
    }

    @Override
    MessageBuilder2 newBuilder() {
        return new TimingBuilder();
    }
}
