/*
 * Builds MessageKey values: each setter calls copyOnWrite, then writes one field of the builder's
 * instance and sets that field's presence bit. Each setter returns the builder so calls can be
 * chained.
 */
package app.message;

public final class MessageKeyBuilder extends MessageBuilder2 {
    public MessageKeyBuilder() {
        super(MessageKey.DEFAULT_INSTANCE);
    }

    /**
     * Bit 1 marks remoteJid, MessageKey's field 1, since bit = 1 << (field − 1). There is no id
     * setter here; MessageKey.setId sets bit 4 directly.
     */
    public MessageKeyBuilder setRemoteJid(String remoteJid) {
        copyOnWrite();
        ((MessageKey) instance).remoteJid = remoteJid;
        ((MessageKey) instance).bitField0 |= 1;
        return this;
    }

    public MessageKeyBuilder setFromMe(boolean fromMe) {
        copyOnWrite();
        ((MessageKey) instance).fromMe = fromMe;
        ((MessageKey) instance).bitField0 |= 2;
        return this;
    }

    /**
     * Participant is field 4, so its bit is 1 << 3 = 8.
     */
    public MessageKeyBuilder setParticipant(String participant) {
        copyOnWrite();
        ((MessageKey) instance).participant = participant;
        ((MessageKey) instance).bitField0 |= 8;
        return this;
    }
}
