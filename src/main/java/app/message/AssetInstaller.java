package app.message;

import android.content.Context;

/** Installs the assets the search screen needs before it shows: its rows need none beyond the app's resources. */
public final class AssetInstaller {

    private AssetInstaller() {
    }

    public static void install(Context context) {
    }
}
