/*
 * A single shared instance that reads a chat's muted and pinned flags from the chats table, looked
 * up by the chat's raw jid string. A chat with no row counts as neither muted nor pinned.
 */
package app.message;

import android.database.Cursor;

/** The mute and pin state of chats, from the app's database. */
public class ChatLockManager {

    private static final ChatLockManager INSTANCE = new ChatLockManager();

    public static ChatLockManager getInstance() {
        return INSTANCE;
    }

    public StatusInfo getStatus(ChatJid jid) {
        try (DatabaseConnection connection = DatabaseProvider.getInstance().getReadConnection();
             Cursor cursor = connection.wrapper.database.rawQuery("SELECT muted, pinned FROM chats WHERE jid = ?", new String[]{jid.getRawString()})) {
            // Only the first matching row is read, and any nonzero integer in a column means true.
            return cursor.moveToFirst() ? new StatusInfo(cursor.getInt(0) != 0, cursor.getInt(1) != 0) : new StatusInfo(false, false);
        }
    }
}
