package app.message;

import com.google.protobuf.*;

/**
 * Builds from NamedRef.DEFAULT_INSTANCE, as passed to MessageBuilder2.
 */
public final class NamedRefBuilder extends MessageBuilder2 implements MessageLiteOrBuilder {
    public NamedRefBuilder() {
        super(NamedRef.DEFAULT_INSTANCE);
    }
}
