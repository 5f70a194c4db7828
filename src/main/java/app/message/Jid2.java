package app.message;

import com.lanvedor.jid.Jid;
import com.lanvedor.jid.UserJid;

/** A parsed chat or user address. */
public abstract class Jid2 extends Jid {

    protected Jid2(String user, String server) {
        super(user, server);
    }

    /** Parses "user@server"; a user server gives a UserJid, any other a ChatJid, bad text null. */
    public static Jid2 fromString(String raw) {
        if (raw == null) {
            return null;
        }
        int at = raw.indexOf('@');
        String user = at < 0 ? "" : raw.substring(0, at);
        String server = raw.substring(at + 1);
        if (server.isEmpty() || server.indexOf('@') >= 0 || (at >= 0 && user.isEmpty())) {
            return null;
        }
        if (server.equals(JidUtils.USER_SERVER)) {
            return new UserJid(user);
        }
        return new ChatJid(user, server);
    }
}
