package app.message;

import com.google.protobuf.*;

public final class MediaMessageBuilder extends MessageBuilder2 implements MessageLiteOrBuilder {
    /**
     * Seeds the builder from Metadata's shared default instance, the message it builds.
     */
    public MediaMessageBuilder() {
        super(Metadata.DEFAULT_INSTANCE);
    }
}
