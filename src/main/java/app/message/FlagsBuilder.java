/*
 * Builds FlagsType messages, starting from that type's shared default instance.
 */
package app.message;

public final class FlagsBuilder extends MessageBuilder2 {
    public FlagsBuilder() {
        super(FlagsType.DEFAULT_INSTANCE);
    }
}
