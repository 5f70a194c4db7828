package app.message;

import com.google.protobuf.*;
public final class MediaMessageBuilder extends MessageBuilder2 implements MessageLiteOrBuilder {
    /**
     * Seeds the builder from MediaMessage's shared default instance.
     */
    public MediaMessageBuilder() {
        super(Metadata.DEFAULT_INSTANCE);
    }
}
