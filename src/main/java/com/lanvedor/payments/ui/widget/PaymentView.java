/*
 * A relative layout that inflates payment_view into itself and exposes its entry as inputText. A
 * PaymentViewWatcher watches the entry's text. The style, formatting and GIF helpers are public
 * fields, next to the entry.
 */
package com.lanvedor.payments.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.lanvedor.R;

import app.message.FormattingHelper;
import app.message.GifCache;
import app.message.PaymentViewWatcher;
import app.message.ViewColorHolder;

/** A payment's amount and its note. */
public class PaymentView extends RelativeLayout {

    public final ViewColorHolder styleHolder = new ViewColorHolder();
    public final FormattingHelper formattingHelper = new FormattingHelper();
    public final GifCache gifCache = GifCache.getInstance();
    public final EditText inputText;

    public PaymentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true adds the inflated views to this view, so findViewById on the next line
        // finds the entry.
        LayoutInflater.from(context).inflate(R.layout.payment_view, this, true);
        inputText = findViewById(R.id.entry);
        inputText.addTextChangedListener(new PaymentViewWatcher(this));
    }
}
