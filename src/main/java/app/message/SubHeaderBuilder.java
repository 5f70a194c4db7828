/*
 * Builder for SubHeaderType messages, based on its shared default instance.
 */
package app.message;

public final class SubHeaderBuilder extends MessageBuilder2 {
    public SubHeaderBuilder() {
        super(SubHeaderType.DEFAULT_INSTANCE);
    }
}
