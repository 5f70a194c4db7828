package app.message;

/** A system row of a chat (group changes, payments, settings), told apart by its type. */
public class ChatMessage extends MessageInfo {

    /** The kind of row a parsed message came from; types 2 and 3 show their text as subtitle. */
    public int messageType;

    public ChatMessage(ItemContext2 key, long timestamp, int type) {
        super(key, timestamp, (byte) 7);
        this.type = type;
    }

    public Jid2 getSenderJid() {
        return sender;
    }

    public boolean hasSender() {
        return sender != null;
    }

    public void setType(int messageType) {
        this.messageType = messageType;
    }
}
