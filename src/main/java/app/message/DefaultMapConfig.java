/*
 * Builder for the map-config message that always starts from MapConfigProto's default instance,
 * with or without a token.
 */
package app.message;

import com.google.protobuf.*;

public final class DefaultMapConfig extends MessageBuilder2 implements MessageLiteOrBuilder {
    public DefaultMapConfig() {
        super(MapConfigProto.DEFAULT_INSTANCE);
    }

    public DefaultMapConfig(BuilderToken token) {
        super(MapConfigProto.DEFAULT_INSTANCE);
    }
}
