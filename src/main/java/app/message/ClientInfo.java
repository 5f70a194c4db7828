package app.message;

/**
 * A sub-message whose fields no code here names: they are kept as unknown fields.
 */
public final class ClientInfo extends FieldMessage {
    public static final ClientInfo DEFAULT_INSTANCE = new ClientInfo();

    ClientInfo() {
        super(DEFAULT_INSTANCE);
    }

    @Override
    FieldMessage newInstance() {
        return new ClientInfo();
    }

    @Override
    MessageBuilder2 newBuilder() {
        return new ClientInfoBuilder();
    }
}
