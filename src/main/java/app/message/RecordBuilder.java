package app.message;

import X._08V;
import X._0Nu;

/**
 * Builds from BytesHolder.DEFAULT_INSTANCE, as passed to _0Nu.
 */
public final class RecordBuilder extends _0Nu implements _08V {
    public RecordBuilder() {
        super(BytesHolder.DEFAULT_INSTANCE);
    }
}
