package app.message;

import android.content.Context;

/** Display state of the last map made: its application context and screen density. */
public final class MapDisplay {
    public static Context appContext;
    public static float density;
}
