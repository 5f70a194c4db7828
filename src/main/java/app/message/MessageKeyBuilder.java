package app.message;

public final class MessageKeyBuilder extends MessageBuilder2 {
    public MessageKeyBuilder() {
        super(MessageKey.DEFAULT_INSTANCE);
    }
}
