package app.message;

import com.lanvedor.jid.UserJid;

/** A chat row of its kind; see ChatRowTextFormatter for the text it gives. */
public class InviteMessage extends ChatMessage {

    public Jid2 inviteeJid;
    public UserJid inviterJid;

    public InviteMessage(ItemContext2 key, long timestamp, int type) {
        super(key, timestamp, type);
    }
}
