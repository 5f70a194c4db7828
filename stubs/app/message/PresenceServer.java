package app.message;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the messaging server's presence service, which passes a chat's "composing" and
 * "paused" states on to the other side: it keeps the last state each chat was sent.
 */
public final class PresenceServer {

    private static final Map<String, String> STATES = new HashMap<>();

    private PresenceServer() {
    }

    public static synchronized void send(String chatJid, String state) {
        STATES.put(chatJid, state);
    }

    /** The state the other side of the chat sees, or null when none was sent. */
    public static synchronized String stateOf(String chatJid) {
        return STATES.get(chatJid);
    }
}
