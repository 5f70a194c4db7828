package core;

/**
 * Stand-in for the client of the messaging server's send service that the gallery holds; the
 * messages it sends go to the MessageServer stand-in.
 */
public class SendHelper {

    private static final SendHelper INSTANCE = new SendHelper();

    public static SendHelper getInstance() {
        return INSTANCE;
    }
}
