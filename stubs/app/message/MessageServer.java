package app.message;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the messaging server, which delivers a sent message to its chat: it keeps each
 * message it was handed, in order, as "chat key text [media type url]" or, for a location,
 * "chat key location latitude,longitude name address". The account's live-location fixes go to
 * its linked web clients through it; it keeps them too, as "chat latitude,longitude".
 */
public final class MessageServer {

    private static final List<String> SENT = new ArrayList<>();
    private static final List<String> LIVE = new ArrayList<>();

    private MessageServer() {
    }

    public static synchronized void send(String chatJid, String keyId, String text, int mediaType, String url) {
        SENT.add(chatJid + " " + keyId + " " + text + (mediaType == 0 ? "" : " " + mediaType + " " + url));
    }

    public static synchronized void sendLocation(String chatJid, String keyId, ContentValues location) {
        SENT.add(chatJid + " " + keyId + " location " + location.get("latitude") + "," + location.get("longitude") + " " + location.get("name") + " " + location.get("address"));
    }

    /** Hands a fix of the account's live location in the chat to the account's linked web clients. */
    public static synchronized void shareLiveLocation(String chatJid, double latitude, double longitude) {
        LIVE.add(chatJid + " " + latitude + "," + longitude);
    }

    /** The live-location fixes handed on so far. */
    public static synchronized List<String> liveFixes() {
        return new ArrayList<>(LIVE);
    }

    /** The messages delivered so far. */
    public static synchronized List<String> sent() {
        return new ArrayList<>(SENT);
    }
}
