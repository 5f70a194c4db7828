package app.message;

/**
 * The key of a message: its chat, whether the account sent it, its id and, in groups, its sender.
 */
public final class MessageKey extends FieldMessage {
    public static final MessageKey DEFAULT_INSTANCE = new MessageKey();
    public static final MessageKey DEFAULT = DEFAULT_INSTANCE;
    public String remoteJid = "";
    public boolean fromMe;
    public String id = "";
    public String participant = "";

    MessageKey() {
        super(DEFAULT_INSTANCE, "remoteJid:1", "fromMe:2", "id:3", "participant:4");
    }

    @Override
    FieldMessage newInstance() {
        return new MessageKey();
    }

    @Override
    MessageBuilder2 newBuilder() {
        return new MessageKeyBuilder();
    }

    public static void setId(MessageKey key, String id) {
        key.id = id;
        key.bitField0 |= 4;
    }
}
