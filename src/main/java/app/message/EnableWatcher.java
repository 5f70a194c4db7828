package app.message;

import android.view.View;

/** Enables a button while the text is not blank. */
public class EnableWatcher extends MultiTextWatcher {

    public final View button;

    public EnableWatcher(View button) {
        this.button = button;
    }
}
