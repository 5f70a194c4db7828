package app.message;

import com.lanvedor.jid.Jid;
import com.lanvedor.jid.UserJid;

/**
 * Stand-in for the signed-in account, which the sign-in service sets up: one fixed account whose
 * jid is the app's own.
 */
public class ContactManager {

    private static final ContactManager INSTANCE = new ContactManager();

    public final UserJid selfJid = new UserJid("15550100000");
    /** The same jid, under the name the payments screens read. */
    public final UserJid selfContact = selfJid;
    /** The account's own contact. */
    public final ContactInfo contact = new ContactInfo(selfJid, null, true);

    public static ContactManager getInstance() {
        return INSTANCE;
    }

    public boolean isMyJid(Jid jid) {
        return selfJid.equals(jid);
    }
}
