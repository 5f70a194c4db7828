/*
 * Builds ProtoRecord messages, starting from that type's shared default instance.
 */
package app.message;

public final class HeaderBuilder extends MessageBuilder2 {
    public HeaderBuilder() {
        super(ProtoRecord.DEFAULT_INSTANCE);
    }
}
