package app.message;

import com.google.protobuf.*;

/**
 * Builds from Descriptor.DEFAULT_INSTANCE, as passed to _0Nu.
 */
public final class DescriptorBuilder extends MessageBuilder2 implements MessageLiteOrBuilder {
    public DescriptorBuilder() {
        super(Descriptor.DEFAULT_INSTANCE);
    }
}
