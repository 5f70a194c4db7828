package app.message;

import com.google.protobuf.*;

/**
 * Builds from AttachmentMessage.DEFAULT_INSTANCE, as passed to MessageBuilder2.
 */
public final class DefaultBuilder extends MessageBuilder2 implements MessageLiteOrBuilder {
    public DefaultBuilder() {
        super(AttachmentMessage.DEFAULT_INSTANCE);
    }
}
