package com.lanvedor;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.List;

import app.message.TokenWatcher;

/**
 * A search entry that tells a backspace at its start: its text begins with an invisible marker,
 * and a text without it means the marker was deleted.
 */
public class FinalBackspaceAwareEntry extends AppCompatEditText {

    public static final String MARKER = "\u200b";

    /** The token inputs this entry serves; null until the first is added. */
    public List watchers;
    /** Set while the entry puts its marker back, so that the edit is not taken as a backspace. */
    public boolean suppressed;

    public FinalBackspaceAwareEntry(Context context) {
        this(context, null);
    }

    public FinalBackspaceAwareEntry(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(MARKER);
        addTextChangedListener(new TokenWatcher(this));
    }

    /** True while the text still begins with the marker. */
    public static boolean check(String text) {
        return text.startsWith(MARKER);
    }

    /** Puts the marker back in front of the text after a backspace took it. */
    public void onTokenText(Editable editable) {
        suppressed = true;
        editable.insert(0, MARKER);
        suppressed = false;
    }

    /** The typed text, without the marker. */
    public CharSequence textOf(Editable editable) {
        return check(editable.toString()) ? editable.subSequence(MARKER.length(), editable.length()) : editable;
    }
}
