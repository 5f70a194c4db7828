package app.message;

/** The chats' online and typing presence; the search rows are built with it and read none of it. */
public class ChatPresence {

    private static final ChatPresence INSTANCE = new ChatPresence();

    public static ChatPresence getInstance() {
        return INSTANCE;
    }
}
