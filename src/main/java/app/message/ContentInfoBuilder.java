package app.message;

public final class ContentInfoBuilder extends MessageBuilder2 {
    public ContentInfoBuilder() {
        super(MessageBody.DEFAULT_INSTANCE);
    }
}
