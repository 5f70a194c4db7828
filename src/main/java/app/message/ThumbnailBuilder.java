/*
 * MessageBuilder2 subclass whose only behavior is seeding with MetadataType's shared default
 * instance.
 */
package app.message;

import com.google.protobuf.*;

public final class ThumbnailBuilder extends MessageBuilder2 implements MessageLiteOrBuilder {
    public ThumbnailBuilder() {
        super(MetadataType.DEFAULT_INSTANCE);
    }
}
