package app.message;

/**
 * A sub-message whose fields no code here names: they are kept as unknown fields.
 */
public final class MapConfigProto extends OpaqueMessage {
    public static final MapConfigProto DEFAULT_INSTANCE = new MapConfigProto();

    MapConfigProto() {
        super(DEFAULT_INSTANCE);
    }

    @Override
    OpaqueMessage newInstance() {
        return new MapConfigProto();
    }

    @Override
    MessageBuilder2 newBuilder() {
        return new DefaultMapConfig();
    }
}
