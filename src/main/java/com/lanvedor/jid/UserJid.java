package com.lanvedor.jid;

import app.message.ChatJid;
import app.message.InvalidJidException;
import app.message.Jid2;
import app.message.JidUtils;

/** The address of one user: "number@" the user server. */
public class UserJid extends ChatJid {

    public UserJid(String user) {
        super(user, JidUtils.USER_SERVER);
    }

    /** The jid itself when it is a user's, else null. */
    public static UserJid of(Jid jid) {
        return jid instanceof UserJid ? (UserJid) jid : null;
    }

    public static UserJid get(String raw) throws InvalidJidException {
        UserJid jid = of(Jid2.fromString(raw));
        if (jid == null) {
            throw new InvalidJidException(raw);
        }
        return jid;
    }

    /** The user jid of the raw string, or null for null, an invalid string or another kind of jid. */
    public static UserJid getNullable(String raw) {
        return of(Jid2.fromString(raw));
    }
}
