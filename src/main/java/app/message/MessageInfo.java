package app.message;

import java.util.List;

/** A message of a chat: its key, time, kind and text. The text is read and written under lock. */
public class MessageInfo {

    public final ItemContext2 key;
    public final ItemContext2 messageKey;
    public final ItemContext2 senderInfo;
    public final Object lock = new Object();
    public final byte mediaType;
    public int type;
    public long rowId = -1;
    /** The message's time in milliseconds. */
    public long time;
    public boolean forwarded;
    public ChatJid chatJid;
    public PaymentInfo paymentInfo;
    /** Who wrote the message, or caused a system row; null when nobody did. */
    public Jid2 sender;
    public List mentionedJids;
    private String text;

    public MessageInfo(ItemContext2 key, long timestamp, byte mediaType) {
        this.key = key;
        this.messageKey = key;
        this.senderInfo = key;
        this.time = timestamp;
        this.mediaType = mediaType;
        this.chatJid = key.jid;
    }

    /** A copy of the other message under a new key and time. */
    public MessageInfo(MessageInfo other, ItemContext2 key, long timestamp, boolean forwarded, ChatJid chatJid) {
        this(key, timestamp, other.mediaType);
        this.type = other.type;
        this.forwarded = forwarded;
        this.chatJid = chatJid;
        this.paymentInfo = other.paymentInfo;
        this.mentionedJids = other.mentionedJids;
        this.text = other.getText();
    }

    public String getText() {
        synchronized (lock) {
            return text;
        }
    }

    public String getMessageText() {
        return getText();
    }

    public void setText(String text) {
        synchronized (lock) {
            this.text = text;
        }
    }

    /** Sets the message's one value; kinds with another value than the text override it. */
    public void setValue(String value) {
        setText(value);
    }

    public void setMentionedJids(List jids) {
        this.mentionedJids = jids;
    }

    /** Writes this message into the outgoing message body; each kind writes its own fields. */
    public void fillMessage(MessageSettings settings, ContactManager contactManager, ContentInfoBuilder builder, boolean addMetaInfo, boolean addReplies) {
        throw new UnsupportedOperationException("no content for media type " + mediaType);
    }

    /** A copy of this message for another chat. */
    public MessageInfo duplicate(ItemContext2 key, long timestamp) {
        throw new UnsupportedOperationException("media type " + mediaType + " can't be copied");
    }

    /** A forwarded copy of this message. */
    public MessageInfo duplicateForward(ItemContext2 key) {
        throw new UnsupportedOperationException("media type " + mediaType + " can't be forwarded");
    }
}
