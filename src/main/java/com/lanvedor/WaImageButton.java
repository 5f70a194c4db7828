/*
 * Hands the inflation context and attributes to AppCompatImageButton unchanged, adding no
 * behaviour of its own.
 */
package com.lanvedor;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/** An image button. */
public class WaImageButton extends AppCompatImageButton {

    public WaImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
