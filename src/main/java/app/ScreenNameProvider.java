package app;

/** The screen a setup flow starts on: the first screen of the server's definitions. */
public class ScreenNameProvider {
    private static final ScreenNameProvider INSTANCE = new ScreenNameProvider();

    public static ScreenNameProvider getInstance() {
        return INSTANCE;
    }

    public String getScreenName() {
        return BloksConfig.getInstance().screenConfig.firstScreen;
    }
}
