package app.message;

import android.database.Cursor;

/** The last message of each chat, from the app's database. */
public class TypingTracker {

    private static final TypingTracker INSTANCE = new TypingTracker();

    public static TypingTracker getInstance() {
        return INSTANCE;
    }

    /** The chat's last message; a chat with none gives the "no messages" row (type 19). */
    public MessageInfo getMessageInfo(ChatJid jid) {
        try (DatabaseConnection connection = DatabaseProvider.getInstance().getReadConnection();
             Cursor cursor = connection.wrapper.database.rawQuery(
                     "SELECT " + MessageLookup.COLUMNS + ", messages.from_me, messages.key_id FROM " + MessageLookup.TABLES
                             + " WHERE messages.chat_jid = ? ORDER BY messages.timestamp DESC, messages._id DESC LIMIT 1",
                     new String[]{jid.getRawString()})) {
            if (!cursor.moveToFirst()) {
                return new ChatMessage(new ItemContext2(jid, false, false), 0, 19);
            }
            return MessageLookup.read(cursor, jid);
        }
    }
}
