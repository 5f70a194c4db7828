/*
 * MessageBuilder2 subclass whose only behavior is seeding with Stamp's shared default instance.
 */
package app.message;

import com.google.protobuf.*;

public final class StampBuilder extends MessageBuilder2 implements MessageLiteOrBuilder {
    public StampBuilder() {
        super(Stamp.DEFAULT_INSTANCE);
    }
}
