/*
 * Builds a three-column grid of keys from KEYS: digits 1 to 9, a blank disabled cell, 0 and
 * backspace. Each key forwards its character to codeInputField once one is set.
 */
package com.lanvedor.numberkeyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.GridLayout;

import com.lanvedor.CodeInputField;

/** Keys 1 to 9, 0 and backspace that type into the code field. */
public class NumberEntryKeyboard extends GridLayout {
    /**
     * Twelve characters make four rows of three; the space is the blank cell left of 0.
     */
    private static final String KEYS = "123456789 0\u232B";
    public CodeInputField codeInputField;

    public NumberEntryKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
        for (int i = 0; i < KEYS.length(); i++) {
            char key = KEYS.charAt(i);
            Button button = new Button(context);
            button.setText(String.valueOf(key));
            // The space becomes a disabled key so that 0 sits in the middle column.
            button.setEnabled(key != ' ');
            button.setOnClickListener(view -> {
                // Clicks made before a field is set are ignored.
                if (codeInputField == null) {
                    return;
                }
                if (key == '\u232B') {
                    codeInputField.backspace();
                } else {
                    codeInputField.append(key);
                }
            });
            LayoutParams params = new LayoutParams(spec(UNDEFINED, 1f), spec(UNDEFINED, 1f));
            // Width 0 with weight 1 splits each row into three equal columns.
            params.width = 0;
            addView(button, params);
        }
    }
}
