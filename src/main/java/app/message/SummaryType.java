package app.message;

/**
 * A sub-message whose fields no code here names: they are kept as unknown fields.
 */
public final class SummaryType extends OpaqueMessage {
    public static final SummaryType DEFAULT_INSTANCE = new SummaryType();

    SummaryType() {
        super(DEFAULT_INSTANCE);
    }

    @Override
    OpaqueMessage newInstance() {
        return new SummaryType();
    }

    @Override
    MessageBuilder2 newBuilder() {
        return new SummaryBuilder();
    }
}
