package app.message;

import X._08V;
import X._0Nu;

/**
 * Builds from StringPair.DEFAULT_INSTANCE, as passed to _0Nu.
 */
public final class StringPairBuilder extends _0Nu implements _08V {
    public StringPairBuilder() {
        super(StringPair.DEFAULT_INSTANCE);
    }
}
