/*
 * Builds GifPayload messages, starting from that type's shared default instance.
 */
package app.message;

public final class GifPayloadBuilder extends MessageBuilder2 {
    public GifPayloadBuilder() {
        super(GifPayload.DEFAULT_INSTANCE);
    }
}
