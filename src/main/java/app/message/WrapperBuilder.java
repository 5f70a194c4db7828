package app.message;

import com.google.protobuf.*;

/**
 * Builds from ValueWrapper.DEFAULT_INSTANCE, as passed to MessageBuilder2.
 */
public final class WrapperBuilder extends MessageBuilder2 implements MessageLiteOrBuilder {
    public WrapperBuilder() {
        super(ValueWrapper.DEFAULT_INSTANCE);
    }
}
