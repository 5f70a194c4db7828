package app.message;

import java.util.Objects;
import java.util.UUID;

/** The key of a message: its chat, whether it is the account's own, and its id. */
public class ItemContext2 {

    public final ChatJid jid;
    /** The same object as {@link #jid}, under the name the text formatters read. */
    public final Jid2 remoteJid;
    public final boolean fromMe;
    public String messageId;

    /** A new message's key gets a fresh id; a key read back from storage sets its id after. */
    public ItemContext2(ChatJid jid, boolean newId, boolean fromMe) {
        this.jid = jid;
        this.remoteJid = jid;
        this.fromMe = fromMe;
        this.messageId = newId ? UUID.randomUUID().toString().replace("-", "").substring(0, 20).toUpperCase() : null;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ItemContext2)) {
            return false;
        }
        ItemContext2 key = (ItemContext2) other;
        return fromMe == key.fromMe && Objects.equals(jid, key.jid) && Objects.equals(messageId, key.messageId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(jid, fromMe, messageId);
    }
}
