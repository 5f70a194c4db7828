/*
 * Forwards a drawable resource and a color resource unchanged to PickerUtils.getTintedDrawable and
 * returns what it gives back.
 */
package app.message;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Tinted drawables: the same as PickerUtils.getTintedDrawable. */
public final class DrawableTinter {

    private DrawableTinter() {
    }

    public static Drawable getTintedDrawable(Context context, int drawableRes, int colorRes) {
        return PickerUtils.getTintedDrawable(context, drawableRes, colorRes);
    }
}
