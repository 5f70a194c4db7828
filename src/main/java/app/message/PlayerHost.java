package app.message;

import android.os.Handler;
import android.os.Looper;

/** The main-thread handler that the search thumbnails' player ticks on. */
public class PlayerHost {

    private static final PlayerHost INSTANCE = new PlayerHost();

    public final Handler handler = new Handler(Looper.getMainLooper());

    public static PlayerHost getInstance() {
        return INSTANCE;
    }
}
