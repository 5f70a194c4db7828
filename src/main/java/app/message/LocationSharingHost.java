package app.message;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanvedor.location.LocationSharingService;

/** What the duration listener needs: the application, and which chats share live location. */
public class LocationSharingHost {

    /** The application context. */
    public static class ApplicationHolder {
        public final Application application;

        public ApplicationHolder(Application application) {
            this.application = application;
        }
    }

    /** Sharing is enabled for a chat while the account has a live location row in it that has not expired. */
    public static class SharingStore {
        public boolean isEnabledFor(Jid2 chat) {
            try (DatabaseConnection connection = DatabaseProvider.getInstance().getReadConnection();
                 Cursor cursor = connection.wrapper.database.rawQuery("SELECT 1 FROM live_locations WHERE chat_jid = ? AND " + LocationSharingService.OWN_ROWS,
                         new String[]{chat.getRawString(), ContactManager.getInstance().selfJid.getRawString(), Long.toString(Clock.getInstance().now())})) {
                return cursor.moveToFirst();
            }
        }

        /** Starts the account's sharing in the chat: its own row, updated now, expiring in seconds. */
        public void start(Jid2 chat, int seconds) {
            long now = Clock.getInstance().now();
            ContentValues row = new ContentValues();
            row.put("chat_jid", chat.getRawString());
            row.put("jid", ContactManager.getInstance().selfJid.getRawString());
            row.put("timestamp", ServerClock.getInstance().toServerTime(now));
            row.put("expires", now + seconds * 1000L);
            try (DatabaseConnection connection = DatabaseProvider.getInstance().getWriteConnection()) {
                connection.wrapper.database.insertWithOnConflict("live_locations", null, row, SQLiteDatabase.CONFLICT_REPLACE);
            }
        }
    }

    public final SharingStore sharingStore = new SharingStore();
    public final ApplicationHolder contextHolder;

    public LocationSharingHost(Application application) {
        contextHolder = new ApplicationHolder(application);
    }
}
