package app.message;

/** Work on the open chat's details, cancelled when its screen goes. */
public class ChatInfo {

    private static final ChatInfo INSTANCE = new ChatInfo();

    public static ChatInfo getInstance() {
        return INSTANCE;
    }

    public void cancel() {
    }
}
