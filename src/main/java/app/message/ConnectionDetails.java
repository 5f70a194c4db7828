package app.message;

/**
 * A sub-message whose fields no code here names: they are kept as unknown fields.
 */
public final class ConnectionDetails extends FieldMessage {
    public static final ConnectionDetails DEFAULT_INSTANCE = new ConnectionDetails();

    ConnectionDetails() {
        super(DEFAULT_INSTANCE);
    }

    @Override
    FieldMessage newInstance() {
        return new ConnectionDetails();
    }

    @Override
    MessageBuilder2 newBuilder() {
        return new ConnectionDetailsBuilder();
    }
}
