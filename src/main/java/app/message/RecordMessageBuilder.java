/*
 * A builder for RecordMessage that starts from its shared default instance.
 */
package app.message;

public final class RecordMessageBuilder extends MessageBuilder2 {
    public RecordMessageBuilder() {
        super(RecordMessage.DEFAULT_INSTANCE);
    }
}
