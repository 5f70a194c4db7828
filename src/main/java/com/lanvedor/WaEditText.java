package com.lanvedor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

/** A text field that can bring up the keyboard for itself. */
public class WaEditText extends AppCompatEditText {

    public WaEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the focus and shows the keyboard; forced, it shows even where the user didn't ask for it. */
    public void showKeyboard(boolean forced) {
        requestFocus();
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(this, forced ? InputMethodManager.SHOW_FORCED : InputMethodManager.SHOW_IMPLICIT);
    }
}
