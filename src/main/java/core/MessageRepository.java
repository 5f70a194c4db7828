package core;

import android.database.Cursor;

import app.message.DatabaseProvider;
import app.message.ItemContext2;
import app.message.Jid2;
import app.message.JidUtils;
import app.message.MessageInfo;
import app.message.ResponseBuilder;
import app.message.SearchStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Reads the chats' messages with their media, and keeps each message read by its key. */
public class MessageRepository {

    private static final MessageRepository INSTANCE = new MessageRepository();

    public final Map<ItemContext2, MessageInfo> messages = new ConcurrentHashMap<>();

    public static MessageRepository getInstance() {
        return INSTANCE;
    }

    /**
     * The chat's messages that the condition on available_message_view picks, newest first; with
     * a query, only those whose text or media name holds it.
     */
    public Cursor query(Jid2 chat, String condition, String query) {
        String sql = "SELECT _id, chat_jid, from_me, key_id, timestamp, text, message_type, file_path, media_name FROM available_message_view WHERE chat_jid = ? AND (" + condition + ")";
        if (query == null || query.isEmpty()) {
            return DatabaseProvider.getInstance().getReadableDatabase().rawQuery(sql + " ORDER BY timestamp DESC, _id DESC", new String[]{chat.getRawString()});
        }
        String like = SearchStore.likePattern(query);
        return DatabaseProvider.getInstance().getReadableDatabase().rawQuery(sql + " AND (text LIKE ? ESCAPE '\\' OR media_name LIKE ? ESCAPE '\\') ORDER BY timestamp DESC, _id DESC",
                new String[]{chat.getRawString(), like, like});
    }

    /** The query's messages as a list. */
    public List<MessageItem> list(Jid2 chat, String condition, String query) {
        List<MessageItem> items = new ArrayList<>();
        try (Cursor cursor = query(chat, condition, query)) {
            while (cursor.moveToNext()) {
                items.add(read(cursor));
            }
        }
        return items;
    }

    /** The message of the cursor's row. */
    public MessageItem read(Cursor cursor) {
        ItemContext2 key = new ItemContext2(JidUtils.parseJid(cursor.getString(1)), false, cursor.getInt(2) != 0);
        key.messageId = cursor.getString(3);
        ResponseBuilder message = new ResponseBuilder(key, cursor.getLong(4), (byte) cursor.getInt(6));
        message.setText(cursor.getString(5));
        message.type = cursor.getInt(6);
        message.rowId = cursor.getLong(0);
        messages.put(key, message);
        return new MessageItem(message, cursor.getString(7), cursor.getString(8));
    }
}
