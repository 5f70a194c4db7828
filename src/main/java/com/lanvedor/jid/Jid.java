/*
 * Holds a user and server pair whose raw text drives equals, hashCode and toString. The raw text
 * is user@server, or just the server when the user is empty. So any two jids with the same text
 * are equal, whatever their subclass.
 */
package com.lanvedor.jid;

/** An address on the messaging network: "user@server", compared by its raw text. */
public class Jid {

    public final String user;
    public final String server;

    protected Jid(String user, String server) {
        this.user = user;
        this.server = server;
    }

    public String getRawString() {
        return user.isEmpty() ? server : user + "@" + server;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Jid && getRawString().equals(((Jid) other).getRawString());
    }

    @Override
    public int hashCode() {
        return getRawString().hashCode();
    }

    @Override
    public String toString() {
        return getRawString();
    }
}
