package com.lanvedor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A row of digit cells that the keypad types into; a full code goes to the listener. */
public class CodeInputField extends LinearLayout {
    private static final int ERROR_COLOR = 0xFFD60909;
    public int length;
    private final StringBuilder code = new StringBuilder();
    private OnCodeEnteredListener listener;
    private int color;
    private boolean error;

    /** Gets the code once all its digits are in. */
    public interface OnCodeEnteredListener {
        void onCodeEntered(String code);
    }

    public CodeInputField(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void init(int length, OnCodeEnteredListener listener, int color) {
        this.length = length;
        this.listener = listener;
        this.color = color;
        removeAllViews();
        for (int i = 0; i < length; i++) {
            TextView cell = new TextView(getContext());
            cell.setTextSize(28);
            cell.setGravity(Gravity.CENTER);
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        refresh();
    }

    public String getCode() {
        return code.toString();
    }

    /** Adds a digit while the field takes input; the last one hands the code on. */
    public void append(char digit) {
        if (!isEnabled() || code.length() >= length) {
            return;
        }
        code.append(digit);
        refresh();
        if (code.length() == length) {
            listener.onCodeEntered(code.toString());
        }
    }

    public void backspace() {
        if (isEnabled() && code.length() > 0) {
            code.setLength(code.length() - 1);
            refresh();
        }
    }

    public void reset() {
        code.setLength(0);
        refresh();
    }

    public void setErrorState(boolean error) {
        this.error = error;
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView cell = (TextView) getChildAt(i);
            cell.setText(i < code.length() ? "\u25CF" : "\u2013");
            cell.setTextColor(error ? ERROR_COLOR : color);
        }
    }
}
