package app.message;

import android.database.DatabaseUtils;

import com.lanvedor.jid.UserJid;

/** Group membership, from the app's database. */
public class GroupManager {

    private static final GroupManager INSTANCE = new GroupManager();

    public static GroupManager getInstance() {
        return INSTANCE;
    }

    /** Whether the user is a participant of any group. */
    public boolean isGroupMember(UserJid jid) {
        try (DatabaseConnection connection = DatabaseProvider.getInstance().getReadConnection()) {
            return DatabaseUtils.queryNumEntries(connection.wrapper.database, "group_participants", "user_jid = ?", new String[]{jid.getRawString()}) > 0;
        }
    }
}
