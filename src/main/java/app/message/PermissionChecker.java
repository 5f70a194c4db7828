/*
 * Permission checks go through one shared instance against the application context, so callers
 * need no Context of their own.
 */
package app.message;

import androidx.core.content.ContextCompat;

import com.lanvedor.App;

/** Whether the app holds a permission: 0 when granted. */
public class PermissionChecker {
    private static final PermissionChecker INSTANCE = new PermissionChecker();

    public static PermissionChecker getInstance() {
        return INSTANCE;
    }

    /**
     * Any result other than 0 means not granted; ContextCompat gives PERMISSION_DENIED, -1.
     */
    public int checkPermission(String permission) {
        return ContextCompat.checkSelfPermission(App.get(), permission);
    }
}
