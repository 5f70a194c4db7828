package app.message;

/** The message settings; the sidecar store only holds on to them. */
public class MessageConfig {

    private static final MessageConfig INSTANCE = new MessageConfig();

    public static MessageConfig getInstance() {
        return INSTANCE;
    }
}
