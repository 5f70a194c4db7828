package app.message;

import X._08V;
import X._0Nu;

/**
 * Builds from ValueWrapper.DEFAULT_INSTANCE, as passed to _0Nu.
 */
public final class WrapperBuilder extends _0Nu implements _08V {
    public WrapperBuilder() {
        super(ValueWrapper.DEFAULT_INSTANCE);
    }
}
