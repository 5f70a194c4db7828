package app.message;

import com.google.protobuf.*;

/**
 * Builds from Descriptor.DEFAULT_INSTANCE, as passed to MessageBuilder2.
 */
public final class DescriptorBuilder extends MessageBuilder2 implements MessageLiteOrBuilder {
    public DescriptorBuilder() {
        super(Descriptor.DEFAULT_INSTANCE);
    }
}
