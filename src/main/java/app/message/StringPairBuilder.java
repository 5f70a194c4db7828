package app.message;

import com.google.protobuf.*;

/**
 * Builds from StringPair.DEFAULT_INSTANCE, as passed to MessageBuilder2.
 */
public final class StringPairBuilder extends MessageBuilder2 implements MessageLiteOrBuilder {
    public StringPairBuilder() {
        super(StringPair.DEFAULT_INSTANCE);
    }
}
