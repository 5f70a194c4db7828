/*
 * The builder for DetailMessage, started from that class's shared default instance.
 */
package app.message;

public final class DetailBuilder extends MessageBuilder2 {
    public DetailBuilder() {
        super(DetailMessage.DEFAULT_INSTANCE);
    }
}
