/*
 * Holds the one shared BloksScreenManager, created when the class loads.
 */
package app;

/** The app's onboarding steps. */
public class BloksNavigator extends BloksScreenManager {
    private static final BloksNavigator INSTANCE = new BloksNavigator();

    public static BloksNavigator getInstance() {
        return INSTANCE;
    }
}
