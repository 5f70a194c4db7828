package app.message;

import X._08V;
import X._0Nu;

/**
 * Builds from Descriptor.DEFAULT_INSTANCE, as passed to _0Nu.
 */
public final class DescriptorBuilder extends _0Nu implements _08V {
    public DescriptorBuilder() {
        super(Descriptor.DEFAULT_INSTANCE);
    }
}
