package core;

import android.graphics.drawable.Drawable;

import androidx.appcompat.graphics.drawable.DrawableWrapper;

/** A drawable that can be tinted without changing the one it wraps. */
public class TintedDrawable extends DrawableWrapper {
    public TintedDrawable(Drawable drawable) {
        super(drawable.mutate());
    }
}
