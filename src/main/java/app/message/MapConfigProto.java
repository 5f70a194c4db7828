package app.message;

/**
 * A sub-message whose fields no code here names: they are kept as unknown fields.
 */
public final class MapConfigProto extends FieldMessage {
    public static final MapConfigProto DEFAULT_INSTANCE = new MapConfigProto();

    MapConfigProto() {
        super(DEFAULT_INSTANCE);
    }

    @Override
    FieldMessage newInstance() {
        return new MapConfigProto();
    }

    @Override
    MessageBuilder2 newBuilder() {
        return new DefaultMapConfig();
    }
}
