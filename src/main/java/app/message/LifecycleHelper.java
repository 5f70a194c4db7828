package app.message;

/** The app's foreground state, which the search screen keeps and reads nothing from. */
public class LifecycleHelper {

    private static final LifecycleHelper INSTANCE = new LifecycleHelper();

    public static LifecycleHelper getInstance() {
        return INSTANCE;
    }
}
