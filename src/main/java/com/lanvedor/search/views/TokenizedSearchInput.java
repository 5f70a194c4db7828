package com.lanvedor.search.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.lanvedor.FinalBackspaceAwareEntry;

import app.message.SearchViewModel;

/** A search box with a type token, a contact token and the entry. */
public class TokenizedSearchInput extends LinearLayout {

    public FinalBackspaceAwareEntry entry;
    public SearchViewModel viewModel;
    /** The highlighted token: 0 none, 1 the type token, 2 the contact token. */
    public int mode;

    public TokenizedSearchInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Highlights token 1 or 2, the next backspace removes it; 0 gives the entry the focus back. */
    public static void setFocus(TokenizedSearchInput input, int which) {
        input.mode = which;
    }
}
