package app.message;

import X._08V;
import X._0Nu;

/**
 * Builds from AttachmentMessage.DEFAULT_INSTANCE, as passed to _0Nu.
 */
public final class DefaultBuilder extends _0Nu implements _08V {
    public DefaultBuilder() {
        super(AttachmentMessage.DEFAULT_INSTANCE);
    }
}
