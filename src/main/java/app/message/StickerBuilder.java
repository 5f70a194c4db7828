/*
 * MessageBuilder2 subclass whose only behavior is seeding with Sticker's shared default instance.
 */
package app.message;

import com.google.protobuf.*;

public final class StickerBuilder extends MessageBuilder2 implements MessageLiteOrBuilder {
    public StickerBuilder() {
        super(Sticker.DEFAULT_INSTANCE);
    }
}
