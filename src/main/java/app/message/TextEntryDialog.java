package app.message;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.widget.EditText;

/** A dialog that asks for a text; it keeps the text as it is typed. */
public class TextEntryDialog extends Dialog {

    public final EditText editor;
    public final ViewColorHolder textStyle = new ViewColorHolder();
    public String text = "";

    public TextEntryDialog(Context context) {
        super(context);
        editor = new EditText(context);
        setContentView(editor);
        editor.addTextChangedListener(new DialogWatcher(this));
    }

    public void onTextChanged(Editable editable) {
        text = editable.toString();
    }
}
