package app.message;

import android.view.View;
import android.widget.TextView;

import com.lanvedor.R;

/** The header above one day's rows of the live list. */
public class DateRowBinder extends ConversationRowBinder {

    final ChatFragment fragment;
    final TextView textView;

    public DateRowBinder(View view, ChatFragment fragment) {
        super(view);
        this.fragment = fragment;
        textView = view.findViewById(R.id.live_date);
    }
}
