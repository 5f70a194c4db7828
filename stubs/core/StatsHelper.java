package core;

/**
 * Stand-in for the analytics upload, which isn't rebuilt here: nothing is counted.
 */
public class StatsHelper {

    private static final StatsHelper INSTANCE = new StatsHelper();

    public static StatsHelper getInstance() {
        return INSTANCE;
    }
}
