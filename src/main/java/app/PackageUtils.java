package app;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

/** The app's package facts. */
public final class PackageUtils {
    private PackageUtils() {
    }

    /** The app's signing certificates, or null when the package manager can't tell. */
    public static Signature[] getSignatures(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
