package com.lanvedor;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The app's text view. */
public class WaTextView extends AppCompatTextView {
    public WaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
