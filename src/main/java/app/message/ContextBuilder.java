/*
 * Builder for ContextType messages, starting from its shared default instance.
 */
package app.message;

public final class ContextBuilder extends MessageBuilder2 {
    public ContextBuilder() {
        super(ContextType.DEFAULT_INSTANCE);
    }
}
