/*
 * Singleton store over a private preferences file, created on first use. Its keys join a subtype,
 * an authorized entity and a scope, and the app version is read fresh on each call.
 */
package app.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.google.firebase.FirebaseApp;

/**
 * The saved instance tokens, in the default Firebase app's shared preferences.
 */
public final class TokenStore {
    private static TokenStore instance;
    public final Context context;
    public final SharedPreferences preferences;

    private TokenStore(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("app.message.tokens", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that first calls racing each other build only one store. FirebaseApp must
     * already be initialized, or getInstance fails.
     */
    public static synchronized TokenStore getInstance() {
        if (instance == null) {
            instance = new TokenStore(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    public static String createKey(String subtype, String authorizedEntity, String scope) {
        // Example: subtype "a", entity "b" and scope "c" give "a|b|c"; string concatenation turns
        // a null part into "null".
        return subtype + "|" + authorizedEntity + "|" + scope;
    }

    // The app's version code, or null when the package is not found.
    public String getAppVersion() {
        try {
            // The int versionCode is turned into a string, so 42 becomes "42".
            return Integer.toString(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
