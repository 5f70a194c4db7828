package app.message;

/**
 * Stand-in for the server-driven feature flags: the features they gate (disappearing-message
 * icons, product tabs, search) are all on.
 */
public class SearchConfig {

    private static final SearchConfig INSTANCE = new SearchConfig();

    public static SearchConfig getInstance() {
        return INSTANCE;
    }

    public static SearchConfig create() {
        return INSTANCE;
    }

    public static boolean isEnabled() {
        return true;
    }
}
