package app.message;

public final class MediaMessageBuilder extends MessageBuilder2 implements Message2 {
    /**
     * Seeds the builder from MediaMessage's shared default instance.
     */
    public MediaMessageBuilder() {
        super(MediaMessage.DEFAULT_INSTANCE);
    }
}
