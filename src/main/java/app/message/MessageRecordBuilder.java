/*
 * A builder for MessageRecord, starting from its default instance.
 */
package app.message;

public final class MessageRecordBuilder extends MessageBuilder2 {
    public MessageRecordBuilder() {
        super(MessageRecord.DEFAULT_INSTANCE);
    }
}
