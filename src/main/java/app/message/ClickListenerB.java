package app.message;

import android.view.View;

/** A click on a sharer's row: marks it as the chosen row of the list. */
public class ClickListenerB implements View.OnClickListener {

    private final GroupRowBinder binder;
    private final MessageItem item;

    public ClickListenerB(GroupRowBinder binder, MessageItem item) {
        this.binder = binder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        binder.fragment.rowAdapter.update(binder.contact, item, true);
    }
}
