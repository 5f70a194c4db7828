package app.message;

import X._08V;
import X._0Nu;

/**
 * Builds from ListHolder.DEFAULT_INSTANCE, as passed to _0Nu.
 */
public final class ListHolderBuilder extends _0Nu implements _08V {
    public ListHolderBuilder() {
        super(ListHolder.DEFAULT_INSTANCE);
    }
}
