package app.message;

/**
 * A sub-message whose fields no code here names: they are kept as unknown fields.
 */
public final class SummaryType extends FieldMessage {
    public static final SummaryType DEFAULT_INSTANCE = new SummaryType();

    SummaryType() {
        super(DEFAULT_INSTANCE);
    }

    @Override
    FieldMessage newInstance() {
        return new SummaryType();
    }

    @Override
    MessageBuilder2 newBuilder() {
        return new SummaryBuilder();
    }
}
