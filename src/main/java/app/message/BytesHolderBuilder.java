package app.message;

import com.google.protobuf.*;

/**
 * Builds from ValueHolder.DEFAULT_INSTANCE, as passed to MessageBuilder2.
 */
public final class BytesHolderBuilder extends MessageBuilder2 implements MessageLiteOrBuilder {
    public BytesHolderBuilder() {
        super(ValueHolder.DEFAULT_INSTANCE);
    }
}
