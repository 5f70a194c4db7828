package app.message;

/** A cache of chats; the location picker and the search screens are built with it and read none of it. */
public class ChatCache {

    private static final ChatCache INSTANCE = new ChatCache();

    public static ChatCache getInstance() {
        return INSTANCE;
    }
}
