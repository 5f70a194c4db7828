package app.message;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/** Finds a message of the messages table by its key. */
public class MessageLookup {

    /** The columns that read() takes, in its order. */
    static final String COLUMNS = "_id, timestamp, text, type, sender_jid";
    private static final MessageLookup INSTANCE = new MessageLookup();

    public static MessageLookup getInstance() {
        return INSTANCE;
    }

    /** The message with the key, with its row id, time and text; null when there is none. */
    public MessageInfo findMessage(ItemContext2 key) {
        try (DatabaseConnection connection = DatabaseProvider.getInstance().getReadConnection();
             Cursor cursor = connection.wrapper.database.rawQuery(
                     "SELECT " + COLUMNS + " FROM messages WHERE chat_jid = ? AND from_me = ? AND key_id = ?",
                     new String[]{key.jid.getRawString(), key.fromMe ? "1" : "0", key.messageId})) {
            return cursor.moveToFirst() ? read(cursor, key) : null;
        }
    }

    /**
     * The message of the cursor's row of COLUMNS: a TextMessage for type 0, else the ChatMessage
     * of its type.
     */
    static MessageInfo read(Cursor cursor, ItemContext2 key) {
        int type = cursor.getInt(3);
        MessageInfo message = type == 0 ? new TextMessage(key, cursor.getLong(1)) : new ChatMessage(key, cursor.getLong(1), type);
        message.setText(cursor.getString(2));
        message.rowId = cursor.getLong(0);
        message.sender = Jid2.fromString(cursor.getString(4));
        return message;
    }

    /** The chat's messages, oldest first. */
    public List<MessageInfo> getMessages(ChatJid jid) {
        List<MessageInfo> messages = new ArrayList<>();
        try (DatabaseConnection connection = DatabaseProvider.getInstance().getReadConnection();
             Cursor cursor = connection.wrapper.database.rawQuery(
                     "SELECT " + COLUMNS + ", from_me, key_id FROM messages WHERE chat_jid = ? ORDER BY timestamp, _id",
                     new String[]{jid.getRawString()})) {
            while (cursor.moveToNext()) {
                ItemContext2 key = new ItemContext2(jid, false, cursor.getInt(5) != 0);
                key.messageId = cursor.getString(6);
                messages.add(read(cursor, key));
            }
        }
        return messages;
    }
}
