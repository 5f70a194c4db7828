package app.message;

/** The app's theme colours. */
public class ThemeConfig {

    public final int accentColor;

    public ThemeConfig(int accentColor) {
        this.accentColor = accentColor;
    }
}
