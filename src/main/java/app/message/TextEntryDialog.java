package app.message;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/** A dialog that asks for a text; it keeps the text as it is typed, and OK takes it while it is not blank. */
public class TextEntryDialog extends Dialog {

    public final EditText editor;
    public final Button okButton;
    public final ViewColorHolder styleHolder = new ViewColorHolder();
    public String text = "";

    public TextEntryDialog(Context context) {
        super(context);
        editor = new EditText(context);
        okButton = new Button(context);
        okButton.setText(android.R.string.ok);
        okButton.setEnabled(false);
        okButton.setOnClickListener(view -> dismiss());
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(editor);
        content.addView(okButton);
        setContentView(content);
        editor.addTextChangedListener(new DialogWatcher(this));
        editor.addTextChangedListener(new EnableWatcher(okButton));
    }

    public void onTextChanged(Editable editable) {
        text = editable.toString();
    }
}
