package app.message;

import com.lanvedor.jid.UserJid;

/** The phone number of a user jid, in international form. */
public class PhoneNumberFormatter {

    public static final PhoneNumberFormatter INSTANCE = new PhoneNumberFormatter();

    /** "+" and the number of the user jid; null for null. */
    public static String format(UserJid jid) {
        return jid == null ? null : "+" + jid.user;
    }
}
