package app.message;

import android.app.Application;
import android.database.Cursor;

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
                 Cursor cursor = connection.wrapper.database.rawQuery("SELECT 1 FROM live_locations WHERE chat_jid = ? AND jid = ? AND (expires IS NULL OR expires > ?)",
                         new String[]{chat.getRawString(), ContactManager.getInstance().selfJid.getRawString(), Long.toString(Clock.getInstance().now())})) {
                return cursor.moveToFirst();
            }
        }
    }

    public final SharingStore sharingStore = new SharingStore();
    public final ApplicationHolder contextHolder;

    public LocationSharingHost(Application application) {
        contextHolder = new ApplicationHolder(application);
    }
}
