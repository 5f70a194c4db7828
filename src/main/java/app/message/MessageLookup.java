package app.message;

import android.database.Cursor;

/** Finds a message of the messages table by its key. */
public class MessageLookup {

    private static final MessageLookup INSTANCE = new MessageLookup();

    public static MessageLookup getInstance() {
        return INSTANCE;
    }

    /** The message with the key, with its row id, time and text; null when there is none. */
    public MessageInfo findMessage(ItemContext2 key) {
        try (DatabaseConnection connection = DatabaseProvider.getInstance().getReadConnection();
             Cursor cursor = connection.wrapper.database.rawQuery(
                     "SELECT _id, timestamp, text, type FROM messages WHERE chat_jid = ? AND from_me = ? AND key_id = ?",
                     new String[]{key.jid.getRawString(), key.fromMe ? "1" : "0", key.messageId})) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            int type = cursor.getInt(3);
            MessageInfo message = type == 0 ? new TextMessage(key, cursor.getLong(1)) : new ChatMessage(key, cursor.getLong(1), type);
            message.setText(cursor.getString(2));
            message.rowId = cursor.getLong(0);
            return message;
        }
    }
}
