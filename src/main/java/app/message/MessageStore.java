package app.message;

import android.database.Cursor;

/** The chats of the app's database by row. */
public class MessageStore {

    private static final MessageStore INSTANCE = new MessageStore();

    public static MessageStore getInstance() {
        return INSTANCE;
    }

    /** The chat's row id, or -1 when the database has no such chat. */
    public long getRowId(Jid2 jid) {
        try (DatabaseConnection connection = DatabaseProvider.getInstance().getReadConnection();
             Cursor cursor = connection.wrapper.db.rawQuery("SELECT rowid FROM chats WHERE jid = ?", new String[]{jid.getRawString()})) {
            return cursor.moveToFirst() ? cursor.getLong(0) : -1;
        }
    }
}
