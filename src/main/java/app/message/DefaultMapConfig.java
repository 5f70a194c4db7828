package app.message;

/**
 * Builder that starts from the default MapConfigProto instance. The token is ignored.
 */
public final class DefaultMapConfig extends MessageBuilder2 implements Message2 {
    public DefaultMapConfig() {
        super(MapConfigProto.DEFAULT_INSTANCE);
    }

    public DefaultMapConfig(BuilderToken token) {
        super(MapConfigProto.DEFAULT_INSTANCE);
    }
}
