package app.message;

import android.view.View;
import android.widget.Button;

/** A form's field: hides the error view, enables the button on any text and tints the field. */
public class ButtonStateWatcher extends MultiTextWatcher {

    public final BaseFragment host;
    public final View view;
    public final Button button;
    public final View target;

    public ButtonStateWatcher(BaseFragment host, View view, Button button, View target) {
        this.host = host;
        this.view = view;
        this.button = button;
        this.target = target;
    }
}
