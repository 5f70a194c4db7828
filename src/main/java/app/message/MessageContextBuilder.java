/*
 * A builder that starts from MessageContext's shared default instance.
 */
package app.message;

public final class MessageContextBuilder extends MessageBuilder2 {
    public MessageContextBuilder() {
        super(MessageContext.DEFAULT_INSTANCE);
    }
}
