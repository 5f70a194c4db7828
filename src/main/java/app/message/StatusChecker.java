package app.message;

import com.lanvedor.jid.Jid;

/** Tells the status feed's jid. */
public final class StatusChecker {

    private StatusChecker() {
    }

    public static boolean isStatus(Jid jid) {
        return JidUtils.isStatusJid(jid);
    }
}
