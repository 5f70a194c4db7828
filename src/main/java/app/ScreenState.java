package app;

/** The screen definitions the screens are shown from. */
public class ScreenState {
    private static final ScreenState INSTANCE = new ScreenState();
    public ScreenConfig config;

    public static ScreenState getInstance() {
        return INSTANCE;
    }
}
