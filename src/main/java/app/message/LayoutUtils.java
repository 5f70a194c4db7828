package app.message;

import android.view.View;

import androidx.core.view.ViewCompat;

/** Layout helpers. */
public final class LayoutUtils {

    private LayoutUtils() {
    }

    /** Padding by start and end, which follow the layout's direction. */
    public static void applyPadding(ResourceProvider resources, View view, int start, int top, int end, int bottom) {
        ViewCompat.setPaddingRelative(view, start, top, end, bottom);
    }
}
