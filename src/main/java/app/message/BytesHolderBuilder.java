package app.message;

import X._08V;
import X._0Nu;

/**
 * Builds from ValueHolder.DEFAULT_INSTANCE, as passed to _0Nu.
 */
public final class BytesHolderBuilder extends _0Nu implements _08V {
    public BytesHolderBuilder() {
        super(ValueHolder.DEFAULT_INSTANCE);
    }
}
