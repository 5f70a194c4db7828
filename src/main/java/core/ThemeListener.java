package core;

import android.app.Activity;

/** Applies a part of the app's theme to a screen. */
public interface ThemeListener {
    void apply(Activity activity);
}
