package app;

/** The screens the server defines for the payments flows. */
public class BloksConfig {
    private static final BloksConfig INSTANCE = new BloksConfig();
    public final ScreenConfig screenConfig = new ScreenConfig(OnboardingScreens.DEFINITIONS);

    public static BloksConfig getInstance() {
        return INSTANCE;
    }
}
