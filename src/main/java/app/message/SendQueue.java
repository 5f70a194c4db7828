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
                long rowId = db.insertOrThrow("messages", null, message);
                if (mediaType != 0) {
                    ContentValues media = new ContentValues();
                    media.put("message_row_id", rowId);
                    media.put("media_type", mediaType);
                    media.put("url", url);
                    db.insertOrThrow("message_media", null, media);
                }
            }
            MessageServer.send(chat.getRawString(), keyId, text, mediaType, url);
        });
    }
}
