/*
 * For each target chat, makes sure a chat row exists and inserts a new outgoing message row with a
 * fresh key id, the current time and the source text. It then copies the source message's media
 * rows onto the new row and sends the message through the message server with its media type and
 * url. All the work goes through one writable database, one chat at a time.
 */
package core;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.message.Clock;
import app.message.ContactLoader;
import app.message.DatabaseProvider;
import app.message.ItemContext2;
import app.message.Jid2;
import app.message.JidUtils;
import app.message.MessageServer;
import app.message.MessageInfo;

import java.util.List;

/**
 * Forwards messages: each chat gets the app's own copy of the message with its media, as an
 * outgoing message of now, handed to the messaging server.
 */
public class ForwardManager {

    private static final ForwardManager INSTANCE = new ForwardManager();

    public static ForwardManager getInstance() {
        return INSTANCE;
    }

    public void forward(ContactLoader contactLoader, MessageInfo message, List jids) {
        SQLiteDatabase db = DatabaseProvider.getInstance().getWritableDatabase();
        // The raw list is cast unchecked, so each element must be a Jid2.
        for (Jid2 jid : (List<Jid2>) jids) {
            ContentValues chat = new ContentValues();
            chat.put("jid", jid.getRawString());
            // CONFLICT_IGNORE leaves an existing chat row untouched, so forwarding to a known chat
            // adds no chat row.
            db.insertWithOnConflict("chats", null, chat, SQLiteDatabase.CONFLICT_IGNORE);
            ContentValues row = new ContentValues();
            row.put("chat_jid", jid.getRawString());
            row.put("from_me", 1);
            // A new ItemContext2 for the target chat supplies the message id that is stored as
            // key_id and sent to the server.
            String keyId = new ItemContext2(JidUtils.parseJid(jid.getRawString()), true, true).messageId;
            row.put("key_id", keyId);
            row.put("timestamp", Clock.getInstance().now());
            row.put("text", message.getText());
            // The new row id links the copied media rows below.
            long rowId = db.insert("messages", null, row);
            // Copies every media row of the source onto the new message with the same file paths,
            // so several messages can share one file; this is why DeleteHelper checks other
            // messages before deleting a file.
            db.execSQL("INSERT INTO message_media (message_row_id, media_type, file_path, media_name, url) SELECT ?, media_type, file_path, media_name, url FROM message_media WHERE message_row_id = ?",
                    new Object[]{rowId, message.rowId});
            // Then the copy goes out as the app sends any message.
            try (Cursor media = db.rawQuery("SELECT media_type, url FROM message_media WHERE message_row_id = ?", new String[]{Long.toString(rowId)})) {
                boolean hasMedia = media.moveToFirst();
                // With no media the type goes out as 0 and the url as null; with several media
                // rows only the first cursor row is sent.
                MessageServer.send(jid.getRawString(), keyId, message.getText(), hasMedia ? media.getInt(0) : 0, hasMedia ? media.getString(1) : null);
            }
        }
    }
}
