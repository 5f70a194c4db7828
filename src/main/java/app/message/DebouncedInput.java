package app.message;

import android.widget.EditText;

/** A text input whose text is taken 500 ms after the last edit. Its entry goes by three names. */
public class DebouncedInput {

    public final EditText editor;
    public final EditText inputView;
    public final EditText searchInput;
    /** The text as it stood when typing paused. */
    public CharSequence query;

    public DebouncedInput(EditText editor) {
        this.editor = editor;
        this.inputView = editor;
        this.searchInput = editor;
    }
}
