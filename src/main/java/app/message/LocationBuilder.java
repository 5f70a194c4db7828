/*
 * MessageBuilder2 subclass whose only behavior is seeding with Location's shared default instance.
 */
package app.message;

import com.google.protobuf.*;

public final class LocationBuilder extends MessageBuilder2 implements MessageLiteOrBuilder {
    public LocationBuilder() {
        super(Location.DEFAULT_INSTANCE);
    }
}
