package app.message;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the messaging server, which delivers a sent message to its chat: it keeps each
 * message it was handed, in order, as "chat key text [media type url]".
 */
public final class MessageServer {

    private static final List<String> SENT = new ArrayList<>();

    private MessageServer() {
    }

    public static synchronized void send(String chatJid, String keyId, String text, int mediaType, String url) {
        SENT.add(chatJid + " " + keyId + " " + text + (mediaType == 0 ? "" : " " + mediaType + " " + url));
    }

    /** The messages delivered so far. */
    public static synchronized List<String> sent() {
        return new ArrayList<>(SENT);
    }
}
