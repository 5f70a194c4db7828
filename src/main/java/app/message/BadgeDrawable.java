package app.message;

import android.graphics.drawable.GradientDrawable;

/** The round background of an unread badge. */
public class BadgeDrawable extends GradientDrawable {

    public BadgeDrawable(int color) {
        setShape(OVAL);
        setColor(color);
    }
}
