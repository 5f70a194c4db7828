package app.message;

import android.widget.EditText;

/** A secret entry's state: the real text behind the dots, and who is told once it is complete. */
public class MaskedInputState {

    /** Told the field's text once it is at least threshold long. */
    public interface Listener {
        void onMasked(int id, String text);
    }

    public boolean skipNext;
    public boolean ignoreChanges;
    public String maskedText = "";
    public final EditText editor;
    public final int id;
    public final int threshold;
    public final Listener listener;

    public MaskedInputState(EditText editor, int id, int threshold, Listener listener) {
        this.editor = editor;
        this.id = id;
        this.threshold = threshold;
        this.listener = listener;
        editor.addTextChangedListener(new MaskedInputWatcher(this));
    }
}
