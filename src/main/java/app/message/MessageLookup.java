/*
 * Reads messages from the messages table, joined with their media and system rows, into
 * MessageInfo objects. findMessage looks up one message by its key, and getMessages loads a whole
 * chat. Both build a SELECT over COLUMNS and TABLES and hand each cursor row to read. read picks
 * the class from the type and media columns, and for non-zero types calls readSystemMessage, which
 * fills each class's fields from fixed column indexes of COLUMNS.
 */
package app.message;

import android.database.Cursor;
import android.text.TextUtils;

import com.lanvedor.jid.UserJid;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Finds a message of the messages table by its key. */
public class MessageLookup {

    /** The columns that read() takes, in its order: the message's, its media's, a system row's values. */
    static final String COLUMNS = "messages._id, messages.timestamp, messages.text, messages.type, messages.sender_jid, message_media.media_type, message_media.media_name,"
            + " (SELECT GROUP_CONCAT(message_system_participants.jid) FROM message_system_participants WHERE message_system_participants.message_row_id = messages._id), message_system.jid, message_system.other_jid,"
            + " message_system.duration, message_system.amount, message_system.requested, message_system.approved, message_system.request_timestamp,"
            + " message_system.expiration, message_system.amount_data, message_system.currency_data, message_system.transaction_count,"
            + " message_system.transaction_text, message_system.amount_info, message_media.file_path";
    /** The tables of COLUMNS: "SELECT " + COLUMNS + " FROM " + TABLES + " WHERE ...". */
    static final String TABLES = "messages LEFT JOIN message_media ON message_media.message_row_id = messages._id"
            + " LEFT JOIN message_system ON message_system.message_row_id = messages._id";
    /**
     * A stateless singleton: each query opens its own read connection.
     */
    private static final MessageLookup INSTANCE = new MessageLookup();

    public static MessageLookup getInstance() {
        return INSTANCE;
    }

    /** The message with the key, with its row id, time and text; null when there is none. */
    public MessageInfo findMessage(ItemContext2 key) {
        // Try-with-resources closes the cursor and then the connection, even when read throws. The
        // message is matched on all three key parts, with fromMe given as "1" or "0".
        try (DatabaseConnection connection = DatabaseProvider.getInstance().getReadConnection();
             Cursor cursor = connection.wrapper.database.rawQuery(
                     "SELECT " + COLUMNS + " FROM " + TABLES + " WHERE messages.chat_jid = ? AND messages.from_me = ? AND messages.key_id = ?",
                     new String[]{key.jid.getRawString(), key.fromMe ? "1" : "0", key.messageId})) {
            // Only the first matching row is read; a key with no row gives null.
            return cursor.moveToFirst() ? read(cursor, key) : null;
        }
    }

    /**
     * The message of the cursor's row of COLUMNS: for type 0 a DocumentItem (media type 26), a
     * GifItem (29, its text the title) or a TextMessage, else the ChatMessage of its type with its
     * values; the text is the message's one value (MessageInfo.setValue).
     */
    static MessageInfo read(Cursor cursor, ItemContext2 key) {
        // Indexes follow COLUMNS: 0 _id, 1 timestamp, 2 text, 3 type, 4 sender_jid, 5 media_type,
        // 6 media_name, 7 participants, 8–20 message_system values, 21 file_path.
        int type = cursor.getInt(3);
        long timestamp = cursor.getLong(1);
        MessageInfo message;
        // Any non-zero type is a system row, whatever its media columns hold.
        if (type != 0) {
            message = readSystemMessage(cursor, key, timestamp, type);
        } else if (cursor.getInt(5) == 26) {
            DocumentItem document = new DocumentItem(key, timestamp);
            // A document without a name goes by its file's name, as in the gallery.
            String name = cursor.getString(6);
            // For example, an empty media_name with file_path "/x/y/report.pdf" gives the name
            // "report.pdf". A null file_path keeps the empty or null name.
            document.setFileInfo(fileInfo(TextUtils.isEmpty(name) && !cursor.isNull(21) ? new File(cursor.getString(21)).getName() : name));
            message = document;
        } else if (cursor.getInt(5) == SendQueue.MEDIA_GIF) {
            GifItem gif = new GifItem(key, timestamp);
            // A GIF's title is the message text, so the same text ends up both in its info and as
            // its value.
            gif.setInfo(fileInfo(cursor.getString(2)));
            message = gif;
        } else {
            message = new TextMessage(key, timestamp);
        }
        // These last three steps run for every branch, system messages included, so each result
        // carries its text, row id and sender.
        message.setValue(cursor.getString(2));
        message.rowId = cursor.getLong(0);
        message.sender = Jid2.fromString(cursor.getString(4));
        return message;
    }

    private static FileInfo fileInfo(String name) {
        FileInfo info = new FileInfo();
        info.name = name;
        return info;
    }

    /** The class that ChatRowTextFormatter takes for the type, with the values it reads. */
    private static ChatMessage readSystemMessage(Cursor cursor, ItemContext2 key, long timestamp, int type) {
        // Column use by case: 8 jid, 9 other_jid, 10 duration, 11 amount, 12–13 requested and
        // approved flags, 14–17 request values, 18–20 transaction values. Any type not listed
        // becomes a plain ChatMessage.
        switch (type) {
            case 6:
                return new ProfilePhotoMessage(key, timestamp);
            case 9: case 12: case 13: case 14: case 15: case 16: case 20: case 51: case 52:
                return readParticipants(cursor, new ReplyMessage(key, timestamp, type));
            case 10: case 28:
                InviteMessage invite = new InviteMessage(key, timestamp, type);
                invite.inviteeJid = Jid2.fromString(cursor.getString(8));
                invite.inviterJid = UserJid.getNullable(cursor.getString(9));
                return invite;
            case 23: case 24: case 25: case 35: case 36: case 47: case 48: case 49: case 55:
                AmountMessage amount = new AmountMessage(key, timestamp, type);
                amount.amount = cursor.getString(11);
                return amount;
            case 37:
                PaymentRequestMessage request = new PaymentRequestMessage(key, timestamp, type);
                request.itemContext = key;
                request.timestamp = cursor.getString(14);
                request.expiration = cursor.getString(15);
                request.amountData = cursor.getString(16);
                request.currencyData = cursor.getString(17);
                return request;
            case 39:
                PaymentTransactionMessage transaction = new PaymentTransactionMessage(key, timestamp, type);
                transaction.amountLabel = cursor.getString(11);
                transaction.durationText = cursor.getString(18);
                transaction.transactionText = cursor.getString(19);
                transaction.amountInfo = cursor.getString(20);
                return transaction;
            case 44:
                PaymentMessage payment = new PaymentMessage(key, timestamp, type);
                payment.requestSenderJid = UserJid.getNullable(cursor.getString(8));
                payment.receiverJid = UserJid.getNullable(cursor.getString(9));
                payment.amountText = cursor.getString(11);
                return payment;
            case 56:
                SystemMessage setting = new SystemMessage(key, timestamp);
                setting.jid = Jid2.fromString(cursor.getString(8));
                setting.durationSeconds = cursor.getInt(10);
                return setting;
            case 57:
                RequestMessage requestSetting = new RequestMessage(key, timestamp, type);
                requestSetting.jid = Jid2.fromString(cursor.getString(8));
                requestSetting.requestedFlag = cursor.getInt(12);
                requestSetting.approvedFlag = cursor.getInt(13);
                return requestSetting;
            case 58:
                return new ToggleMessage(key, timestamp);
            case 59:
                DurationMessage duration = new DurationMessage(key, timestamp, type);
                duration.durationSeconds = cursor.getInt(10);
                return duration;
            default:
                return new ChatMessage(key, timestamp, type);
        }
    }

    /** Adds the users the row lists (message_system_participants) to the message's list. */
    private static ReplyMessage readParticipants(Cursor cursor, ReplyMessage message) {
        // GROUP_CONCAT gives NULL when a message has no participant rows, so the list stays empty.
        // For example, "a,b" adds two users.
        if (!cursor.isNull(7)) {
            for (String jid : cursor.getString(7).split(",")) {
                message.participants.add(UserJid.getNullable(jid));
            }
        }
        return message;
    }

    /** The chat's messages, oldest first. */
    public List<MessageInfo> getMessages(ChatJid jid) {
        // Rows come ordered by timestamp and then _id, so messages with the same timestamp keep
        // their insertion order.
        List<MessageInfo> messages = new ArrayList<>();
        try (DatabaseConnection connection = DatabaseProvider.getInstance().getReadConnection();
             Cursor cursor = connection.wrapper.database.rawQuery(
                     "SELECT " + COLUMNS + ", messages.from_me, messages.key_id FROM " + TABLES
                             + " WHERE messages.chat_jid = ? ORDER BY messages.timestamp, messages._id",
                     new String[]{jid.getRawString()})) {
            while (cursor.moveToNext()) {
                // jid is a ChatJid, so this calls the overload below, which builds the key from
                // the row itself.
                messages.add(read(cursor, jid));
            }
        }
        return messages;
    }

    /** The message of the chat's row of COLUMNS followed by from_me and key_id. */
    static MessageInfo read(Cursor cursor, ChatJid jid) {
        // from_me and key_id are looked up by name, because getMessages appends them after the
        // COLUMNS indexes that read uses.
        ItemContext2 key = new ItemContext2(jid, false, cursor.getInt(cursor.getColumnIndexOrThrow("from_me")) != 0);
        key.messageId = cursor.getString(cursor.getColumnIndexOrThrow("key_id"));
        return read(cursor, key);
    }
}
