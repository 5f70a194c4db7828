package core;

import android.app.Activity;

import app.message.MediaLoader;
import app.message.PickerUtils;

/** View helpers. */
public final class UiUtils {
    private UiUtils() {
    }

    /**
     * The accessibility announcement is carried out by showing the text as a toast through
     * PickerUtils, with the given media loader.
     */
    public static void announceForAccessibility(Activity activity, MediaLoader mediaLoader, CharSequence text) {
        PickerUtils.showToast(activity, mediaLoader, text);
    }
}
