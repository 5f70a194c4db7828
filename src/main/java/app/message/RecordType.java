package app.message;

/**
 * A sub-message whose fields no code here names: they are kept as unknown fields.
 */
public final class RecordType extends OpaqueMessage {
    public static final RecordType DEFAULT_INSTANCE = new RecordType();

    RecordType() {
        super(DEFAULT_INSTANCE);
    }

    @Override
    OpaqueMessage newInstance() {
        return new RecordType();
    }

    @Override
    MessageBuilder2 newBuilder() {
        return new RecordTypeBuilder();
    }
}
