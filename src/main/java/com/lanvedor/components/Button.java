/*
 * Hands the inflation context and attributes to AppCompatButton unchanged and adds no behaviour.
 */
package com.lanvedor.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** The app's button. */
public class Button extends AppCompatButton {
    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
