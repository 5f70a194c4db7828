package core;

import android.app.Activity;

/** The theme the screens show; the manifest's theme holds all of it. */
public class ThemeState implements ThemeListener {

    @Override
    public void apply(Activity activity) {
    }
}
