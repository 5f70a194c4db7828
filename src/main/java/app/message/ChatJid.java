package app.message;

/** The address of a chat: a user, a group, a broadcast list or the status feed. */
public class ChatJid extends Jid2 {

    public ChatJid(String user, String server) {
        super(user, server);
    }
}
