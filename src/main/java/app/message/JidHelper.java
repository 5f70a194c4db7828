package app.message;

/** Jid helpers of the search rows, which call none of them. */
public class JidHelper {

    private static final JidHelper INSTANCE = new JidHelper();

    public static JidHelper getInstance() {
        return INSTANCE;
    }
}
