package app.message;

import com.google.protobuf.*;

/**
 * Builds from ListHolder.DEFAULT_INSTANCE, as passed to MessageBuilder2.
 */
public final class ListHolderBuilder extends MessageBuilder2 implements MessageLiteOrBuilder {
    public ListHolderBuilder() {
        super(ListHolder.DEFAULT_INSTANCE);
    }
}
