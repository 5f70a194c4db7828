package app.message;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

/** The toolbar's navigation icon: mirrored in a right-to-left layout. */
public class NavigationDrawable extends InsetDrawable {

    public NavigationDrawable(Drawable drawable) {
        super(drawable, 0);
        setAutoMirrored(true);
    }
}
