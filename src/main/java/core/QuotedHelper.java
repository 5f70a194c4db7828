package core;

import app.message.DatabaseProvider;
import app.message.MessageStore;

/** The database of messages and their quotes, and its chats. */
public class QuotedHelper {

    public final DatabaseProvider database = DatabaseProvider.getInstance();
    public final MessageStore messageStore = MessageStore.getInstance();

    /** A helper on the running app's database. */
    public static QuotedHelper getInstance() {
        return new QuotedHelper();
    }
}
