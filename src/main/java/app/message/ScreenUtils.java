package app.message;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

/** Screen measures. */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** The screen's width and height in pixels. */
    public static Point getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
