/*
 * A single shared settings object, created when the class loads and returned by getInstance.
 */
package app.message;

/** The app's settings. */
public class ConfigStore {

    private static final ConfigStore INSTANCE = new ConfigStore();

    public static ConfigStore getInstance() {
        return INSTANCE;
    }
}
