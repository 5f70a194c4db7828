package app.message;

import android.widget.Button;

/** Enables a button while there is any text, whitespace included. */
public class EnableButtonWatcher extends MultiTextWatcher {

    public final Button button;

    public EnableButtonWatcher(Button button) {
        this.button = button;
    }
}
