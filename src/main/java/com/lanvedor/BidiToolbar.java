package com.lanvedor;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

/** A toolbar; its navigation icon is mirrored by the icon itself in a right-to-left layout. */
public class BidiToolbar extends Toolbar {

    public BidiToolbar(Context context) {
        super(context);
    }

    public BidiToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
