package app.message;

/** The messages' store, which the search screen keeps; the search reads the database through SearchStore. */
public class MessageStore {

    private static final MessageStore INSTANCE = new MessageStore();

    public static MessageStore getInstance() {
        return INSTANCE;
    }
}
