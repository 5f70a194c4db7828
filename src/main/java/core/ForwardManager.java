package core;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.message.Clock;
import app.message.ContactLoader;
import app.message.DatabaseProvider;
import app.message.ItemContext2;
import app.message.Jid2;
import app.message.JidUtils;
import app.message.MessageInfo;

import java.util.List;

/**
 * Forwards messages: each chat gets the app's own copy of the message with its media, as an
 * outgoing message of now.
 */
public class ForwardManager {

    private static final ForwardManager INSTANCE = new ForwardManager();

    public static ForwardManager getInstance() {
        return INSTANCE;
    }

    public void forward(ContactLoader contactLoader, MessageInfo message, List jids) {
        SQLiteDatabase db = DatabaseProvider.getInstance().getWritableDatabase();
        for (Jid2 jid : (List<Jid2>) jids) {
            ContentValues chat = new ContentValues();
            chat.put("jid", jid.getRawString());
            db.insertWithOnConflict("chats", null, chat, SQLiteDatabase.CONFLICT_IGNORE);
            ContentValues row = new ContentValues();
            row.put("chat_jid", jid.getRawString());
            row.put("from_me", 1);
            row.put("key_id", new ItemContext2(JidUtils.parseJid(jid.getRawString()), true, true).messageId);
            row.put("timestamp", Clock.getInstance().now());
            row.put("text", message.getText());
            long rowId = db.insert("messages", null, row);
            db.execSQL("INSERT INTO message_media (message_row_id, media_type, file_path, media_name) SELECT ?, media_type, file_path, media_name FROM message_media WHERE message_row_id = ?",
                    new Object[]{rowId, message.rowId});
        }
    }
}
