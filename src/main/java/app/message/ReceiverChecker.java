/*
 * Uses PackageManager to check whether a broadcast receiver class in the context's own package is
 * declared and enabled, and, when requireExported is true, also exported. A NameNotFoundException
 * gives false rather than propagating.
 */
package app.message;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

public final class ReceiverChecker {
    public static boolean isReceiverEnabled(Context context, String className, boolean requireExported) {
        try {
            PackageManager pm = context.getPackageManager();
            // ComponentName(context, className) takes the package from the context, so only
            // receivers of this package are looked up.
            ComponentName componentName = new ComponentName(context, className);
            ActivityInfo receiverInfo = pm.getReceiverInfo(componentName, 0);
            // With requireExported false the exported check is skipped; a null info or a disabled
            // receiver gives false.
            if (receiverInfo != null && receiverInfo.enabled && (!requireExported || receiverInfo.exported)) {
                return true;
            }
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
