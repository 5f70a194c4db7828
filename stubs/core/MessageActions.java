package core;

/**
 * Stand-in for message actions that go through the messaging server (such as reporting),
 * which isn't rebuilt here.
 */
public class MessageActions {

    private static final MessageActions INSTANCE = new MessageActions();

    public static MessageActions getInstance() {
        return INSTANCE;
    }
}
