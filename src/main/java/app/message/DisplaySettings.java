package app.message;

import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/** How the app lays out and words its screens: the locale and its writing direction. */
public class DisplaySettings {

    private static final DisplaySettings INSTANCE = new DisplaySettings();

    public static DisplaySettings getInstance() {
        return INSTANCE;
    }

    public DisplaySettings getSettings() {
        return this;
    }

    public Locale getLocale() {
        return ResourceProvider.getInstance().getLocale();
    }

    public boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(getLocale()) == View.LAYOUT_DIRECTION_RTL;
    }
}
