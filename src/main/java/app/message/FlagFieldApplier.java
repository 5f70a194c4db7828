/*
 * Sets flag 1 on builders that the source context doesn't support, then marks the item ready with
 * zero delay and returns true.
 */
package app.message;

public final class FlagFieldApplier implements ResponseApplier {
    private final ResponseSource source;

    public FlagFieldApplier(ResponseSource responseSource) {
        source = responseSource;
    }

    @Override
    public final boolean apply(Object value, ResponseBuilder builder, ItemContext item) {
        if(!MessageTypeChecker.isSupported(source.context, builder)) {
            builder.setFlag(1);
        }
        item.ready = true;
        item.delay = 0;
        return true;
    }
}
