package app.message;

import X._08V;
import X._0Nu;

/**
 * Builds from NamedRef.DEFAULT_INSTANCE, as passed to _0Nu.
 */
public final class NamedRefBuilder extends _0Nu implements _08V {
    public NamedRefBuilder() {
        super(NamedRef.DEFAULT_INSTANCE);
    }
}
