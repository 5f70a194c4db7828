package app.message;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lanvedor.App;

/** The app's SQLite database: contacts and chats, and the tables of the parts that use it. */
public class DatabaseProvider extends SQLiteOpenHelper {

    private static DatabaseProvider instance;
    private final Context context;

    private DatabaseProvider(Context context) {
        super(context, "lanvedor.db", null, 1);
        this.context = context;
    }

    /** The database of the running application. */
    public static synchronized DatabaseProvider getInstance() {
        if (instance == null || instance.context != App.get()) {
            instance = new DatabaseProvider(App.get());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // A contact or chat: display_name is the address-book name or a group's subject, null
        // when the jid isn't saved; app_user is 1 for people who use the app; status_text is the
        // contact's status text as last received.
        db.execSQL("CREATE TABLE contacts (jid TEXT PRIMARY KEY, display_name TEXT, app_user INTEGER NOT NULL DEFAULT 0, status_text TEXT)");
        // A chat of the chat list; unread_count -1 marks it unread without a count.
        db.execSQL("CREATE TABLE chats (jid TEXT PRIMARY KEY, muted INTEGER NOT NULL DEFAULT 0, pinned INTEGER NOT NULL DEFAULT 0, unread_count INTEGER NOT NULL DEFAULT 0, ephemeral_seconds INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE group_participants (group_jid TEXT NOT NULL, user_jid TEXT NOT NULL, PRIMARY KEY (group_jid, user_jid))");
        // A message of a chat: type 0 is a plain text message, another number the ChatMessage type
        // of a system row; a system row's text is its one value where its kind has one (a profile
        // photo change's new status text, a toggle's "true" or "false").
        db.execSQL("CREATE TABLE messages (_id INTEGER PRIMARY KEY AUTOINCREMENT, chat_jid TEXT NOT NULL, from_me INTEGER NOT NULL DEFAULT 0, key_id TEXT, sender_jid TEXT, timestamp INTEGER NOT NULL DEFAULT 0, text TEXT, type INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE message_streaming_sidecar (message_row_id INTEGER PRIMARY KEY, sidecar BLOB, chunk_lengths BLOB, timestamp INTEGER)");
        db.execSQL("CREATE TABLE media_streaming_sidecar (key_remote_jid TEXT, key_from_me INTEGER, key_id TEXT, sidecar BLOB)");
        // The legacy media_streaming_sidecar rows stay readable for MAX_AGE from now.
        KeyValueStore.getInstance().put("message_streaming_sidecar_timestamp", Long.toString(Clock.getInstance().now()));
        // The live list: each sharer (jid) of a chat with the server time of its last update;
        // expires is the end of the sharing.
        db.execSQL("CREATE TABLE live_locations (chat_jid TEXT NOT NULL, jid TEXT NOT NULL, timestamp INTEGER NOT NULL, expires INTEGER, PRIMARY KEY (chat_jid, jid))");
        // The media of a message: media_type 1 image, 3 video, 20 sticker, 23 product, 26
        // document, 29 GIF; file_path is absolute or relative to the app's files folder, null while
        // not on the device; media_name is a document's file name or a product's title; url is a
        // GIF's address at the GIF provider or a sticker's id.
        db.execSQL("CREATE TABLE message_media (message_row_id INTEGER PRIMARY KEY, media_type INTEGER NOT NULL, file_path TEXT, media_name TEXT, url TEXT)");
        // The values that a system row's line is made of, by its kind (messages.type): jid is the
        // user it names (who changed the disappearing-messages setting, the invitee, a request's
        // user, a payment request's sender), other_jid the second one (the inviter, a payment
        // request's receiver); duration the disappearing-messages time in seconds; amount a
        // payment's amount as shown; requested and approved the flags of a request;
        // request_timestamp, expiration, amount_data and currency_data a payment request's;
        // transaction_count, transaction_text and amount_info a transaction's.
        db.execSQL("CREATE TABLE message_system (message_row_id INTEGER PRIMARY KEY, jid TEXT, other_jid TEXT, duration INTEGER, amount TEXT, requested INTEGER, approved INTEGER,"
                + " request_timestamp INTEGER, expiration INTEGER, amount_data TEXT, currency_data TEXT, transaction_count INTEGER, transaction_text TEXT, amount_info TEXT)");
        // The users that a system row lists: the participants added or removed, the recipients.
        db.execSQL("CREATE TABLE message_system_participants (message_row_id INTEGER NOT NULL, jid TEXT NOT NULL)");
        // The point of a location message (type 7), with the name and address of the place picked.
        db.execSQL("CREATE TABLE message_location (message_row_id INTEGER PRIMARY KEY, latitude REAL NOT NULL, longitude REAL NOT NULL, name TEXT, address TEXT)");
        // The message that a message quotes, by its key id.
        db.execSQL("CREATE TABLE message_quoted (message_row_id INTEGER PRIMARY KEY, key_id TEXT, text TEXT)");
        // The messages of the chats with their chat's row id and media; message_type is the
        // media type, 0 for a message without media.
        db.execSQL("CREATE VIEW available_message_view AS SELECT messages._id AS _id, chats.rowid AS chat_row_id, CAST(IFNULL(media_type, 0) AS INTEGER) AS message_type, chat_jid, from_me, key_id, timestamp, text, file_path, media_name"
                + " FROM messages JOIN chats ON chats.jid = messages.chat_jid LEFT JOIN message_media ON message_media.message_row_id = messages._id");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public DatabaseConnection getReadConnection() {
        return new DatabaseConnection(getReadableDatabase());
    }

    public DatabaseConnection getConnection() {
        return getReadConnection();
    }

    public DatabaseConnection getWriteConnection() {
        return new DatabaseConnection(getWritableDatabase());
    }
}
