package app.message;

/**
 * A sub-message whose fields no code here names: they are kept as unknown fields.
 */
public final class CellInfo extends FieldMessage {
    public static final CellInfo DEFAULT_INSTANCE = new CellInfo();

    CellInfo() {
        super(DEFAULT_INSTANCE);
    }

    @Override
    FieldMessage newInstance() {
        return new CellInfo();
    }

    @Override
    MessageBuilder2 newBuilder() {
        return new CellInfoBuilder();
    }
}
