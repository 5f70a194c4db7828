package app.message;

public final class StampBuilder extends MessageBuilder2 implements Message2 {
    /**
     * Seeds the builder from Stamp's shared default instance.
     */
    public StampBuilder() {
        super(Stamp.DEFAULT_INSTANCE);
    }
}
