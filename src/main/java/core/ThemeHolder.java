/*
 * Shares one ThemeState, exposed both as the theme state and as the primary theme listener, so
 * both fields refer to the same object.
 */
package core;

/** The app's themes. */
public class ThemeHolder {

    private static final ThemeHolder INSTANCE = new ThemeHolder();

    public final ThemeState themeState = new ThemeState();
    public final ThemeListener primaryTheme = themeState;

    public static ThemeHolder getInstance() {
        return INSTANCE;
    }
}
