package app.message;

import com.google.protobuf.*;

/**
 * Builds from ListHolder.DEFAULT_INSTANCE, as passed to _0Nu.
 */
public final class ListHolderBuilder extends MessageBuilder2 implements MessageLiteOrBuilder {
    public ListHolderBuilder() {
        super(ListHolder.DEFAULT_INSTANCE);
    }
}
