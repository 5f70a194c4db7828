package core;

/**
 * Stand-in for the delivery of outgoing messages to the messaging server, which isn't
 * rebuilt here; the messages stay in the app's database.
 */
public class SendHelper {

    private static final SendHelper INSTANCE = new SendHelper();

    public static SendHelper getInstance() {
        return INSTANCE;
    }
}
