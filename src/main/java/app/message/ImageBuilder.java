/*
 * MessageBuilder2 subclass whose only behavior is seeding with Image's shared default instance.
 */
package app.message;

import com.google.protobuf.*;

public final class ImageBuilder extends MessageBuilder2 implements MessageLiteOrBuilder {
    public ImageBuilder() {
        super(Image.DEFAULT_INSTANCE);
    }
}
