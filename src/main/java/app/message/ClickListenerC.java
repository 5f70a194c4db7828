package app.message;

import android.view.View;

/** The action of your own row: stops your sharing in the chat. */
public class ClickListenerC implements View.OnClickListener {

    private final PersonRowBinder binder;

    public ClickListenerC(PersonRowBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View view) {
        binder.fragment.stopSharing();
    }
}
