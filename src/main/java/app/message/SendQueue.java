package app.message;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;


/**
 * The app's send path: an outgoing message becomes a row of the messages table (with its media
 * row) and is handed to the messaging server, in the background, in order.
 */
public class SendQueue {

    public static final int MEDIA_GIF = 29;
    public static final int MEDIA_STICKER = 20;
    private static final SendQueue INSTANCE = new SendQueue();

    public static SendQueue getInstance() {
        return INSTANCE;
    }

    /** Sends a message of the text, with media of the kind and address unless mediaType is 0. */
    public void send(ChatJid chat, String text, int mediaType, String url) {
        send(chat, text, mediaType, url, null);
    }

    /**
     * Sends a location message, the account's row of type 7: the point, with the name and address
     * of the place picked (null for the device's own fix).
     */
    public void sendLocation(ChatJid chat, double latitude, double longitude, String name, String address) {
        ContentValues location = new ContentValues();
        location.put("latitude", latitude);
        location.put("longitude", longitude);
        location.put("name", name);
        location.put("address", address);
        send(chat, null, 0, null, location);
    }

    private void send(ChatJid chat, String text, int mediaType, String url, ContentValues location) {
        Initializer.execute(() -> {
            String keyId = new ItemContext2(chat, true, true).messageId;
            long timestamp = Clock.getInstance().now();
            try (DatabaseConnection connection = DatabaseProvider.getInstance().getWriteConnection()) {
                SQLiteDatabase db = connection.wrapper.database;
                ContentValues message = new ContentValues();
                message.put("chat_jid", chat.getRawString());
                message.put("from_me", 1);
                message.put("key_id", keyId);
                message.put("timestamp", timestamp);
                message.put("text", text);
                if (location != null) {
                    message.put("type", 7);
                    message.put("sender_jid", ContactManager.getInstance().selfJid.getRawString());
                }
                long rowId = db.insertOrThrow("messages", null, message);
                if (mediaType != 0) {
                    ContentValues media = new ContentValues();
                    media.put("message_row_id", rowId);
                    media.put("media_type", mediaType);
                    media.put("url", url);
                    db.insertOrThrow("message_media", null, media);
                }
                if (location != null) {
                    location.put("message_row_id", rowId);
                    db.insertOrThrow("message_location", null, location);
                }
            }
            if (location != null) {
                MessageServer.sendLocation(chat.getRawString(), keyId, location);
            } else {
                MessageServer.send(chat.getRawString(), keyId, text, mediaType, url);
            }
        });
    }
}
