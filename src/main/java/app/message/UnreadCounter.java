package app.message;

import android.database.Cursor;
import android.database.DatabaseUtils;

import com.lanvedor.jid.UserJid;

/** Unread counts, the pinned chats' divider and disappearing-message times, from the database. */
public class UnreadCounter {

    private static final UnreadCounter INSTANCE = new UnreadCounter();

    public static UnreadCounter getInstance() {
        return INSTANCE;
    }

    /** The chat's unread messages; -1 when the chat is marked unread without a count. */
    public int getUnreadCount(ChatJid jid) {
        return readInt("SELECT unread_count FROM chats WHERE jid = ?", jid);
    }

    /** The divider closes the pinned chats: it shows under the last of them in the list. */
    public boolean shouldShowDivider(ChatJid jid) {
        try (DatabaseConnection connection = DatabaseProvider.getInstance().getReadConnection()) {
            String last = DatabaseUtils.stringForQuery(connection.wrapper.database,
                    "SELECT ifnull((SELECT jid FROM chats WHERE pinned = 1 ORDER BY (SELECT max(timestamp) FROM messages WHERE chat_jid = chats.jid) LIMIT 1), '')", null);
            return last.equals(jid.getRawString());
        }
    }

    /** The user's chat's disappearing-message time in seconds; 0 for none. */
    public int getSeconds(UserJid jid) {
        return readInt("SELECT ephemeral_seconds FROM chats WHERE jid = ?", jid);
    }

    private static int readInt(String sql, ChatJid jid) {
        try (DatabaseConnection connection = DatabaseProvider.getInstance().getReadConnection();
             Cursor cursor = connection.wrapper.database.rawQuery(sql, new String[]{jid.getRawString()})) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }
}
