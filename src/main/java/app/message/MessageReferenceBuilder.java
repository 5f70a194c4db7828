/*
 * A builder for MessageReference, starting from its default instance.
 */
package app.message;

public final class MessageReferenceBuilder extends MessageBuilder2 {
    public MessageReferenceBuilder() {
        super(MessageReference.DEFAULT_INSTANCE);
    }
}
