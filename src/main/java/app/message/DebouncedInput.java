package app.message;

import android.widget.EditText;

/**
 * A text input whose text is taken 500 ms after the last edit, and the screen's search that runs
 * on it then. Its entry goes by three names.
 */
public class DebouncedInput {

    /** A screen's search, run on the text as it stood when typing paused. */
    public interface Search {
        void run(String query);
    }

    public final EditText editor;
    public final EditText inputView;
    public final EditText searchInput;
    public final Search search;
    /** The text as it stood when typing paused. */
    public CharSequence query;

    public DebouncedInput(EditText editor, Search search) {
        this.editor = editor;
        this.inputView = editor;
        this.searchInput = editor;
        this.search = search;
    }

    /** Takes the text once typing paused and runs the search on it. */
    public void take(CharSequence text) {
        query = text;
        search.run(text.toString());
    }
}
