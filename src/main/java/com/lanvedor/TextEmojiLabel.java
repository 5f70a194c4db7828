package com.lanvedor;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view for message texts, which may hold emoji; an empty one can show a placeholder. */
public class TextEmojiLabel extends AppCompatTextView {

    public TextEmojiLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The string shown while the text is empty; 0 for none. */
    public void setPlaceholder(int resId) {
        setHint(resId == 0 ? null : getContext().getString(resId));
    }

    public void setEmojiText(CharSequence text) {
        setText(text);
    }
}
