/*
 * Builds FooterType messages, starting from that type's shared default instance.
 */
package app.message;

public final class FooterBuilder extends MessageBuilder2 {
    public FooterBuilder() {
        super(FooterType.DEFAULT_INSTANCE);
    }
}
