package app.message;

import android.widget.TextView;

/** Text view helpers. */
public final class TextViewUtils {

    private TextViewUtils() {
    }

    /** Draws the text again after its colour or text changed outside a layout pass. */
    public static void refresh(TextView view) {
        view.invalidate();
    }
}
