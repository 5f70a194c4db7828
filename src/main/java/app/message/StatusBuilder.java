/*
 * A MessageBuilder2 that starts from Record's default instance.
 */
package app.message;

public final class StatusBuilder extends MessageBuilder2 {
    public StatusBuilder() {
        super(Record.DEFAULT_INSTANCE);
    }
}
