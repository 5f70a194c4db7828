/*
 * Holds one shared preferences object whose store is the app-wide key-value store, reached through
 * getInstance.
 */
package core;

import app.message.KeyValueStore;

/** The app's preferences. */
public class Preferences {

    private static final Preferences INSTANCE = new Preferences();

    public final KeyValueStore store = KeyValueStore.getInstance();

    public static Preferences getInstance() {
        return INSTANCE;
    }
}
