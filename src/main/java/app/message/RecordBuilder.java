package app.message;

import com.google.protobuf.*;

/**
 * Builds from BytesHolder.DEFAULT_INSTANCE, as passed to MessageBuilder2.
 */
public final class RecordBuilder extends MessageBuilder2 implements MessageLiteOrBuilder {
    public RecordBuilder() {
        super(BytesHolder.DEFAULT_INSTANCE);
    }
}
