package app.message;

/** The connection session, which the search screen keeps and reads nothing from. */
public class SessionHelper {

    private static final SessionHelper INSTANCE = new SessionHelper();

    public static SessionHelper getInstance() {
        return INSTANCE;
    }
}
