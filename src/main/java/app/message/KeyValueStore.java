package app.message;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanvedor.App;

/** String values by key, in the app's shared preferences. */
public class KeyValueStore {

    private static final KeyValueStore INSTANCE = new KeyValueStore();

    public static KeyValueStore getInstance() {
        return INSTANCE;
    }

    private SharedPreferences preferences() {
        return App.get().getSharedPreferences("app.message.keyvalues", Context.MODE_PRIVATE);
    }

    /** The value of the key, or null when none is stored. */
    public String get(String key) {
        return preferences().getString(key, null);
    }

    public void put(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }
}
