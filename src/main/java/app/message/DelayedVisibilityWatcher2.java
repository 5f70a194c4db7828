package app.message;

import android.view.View;

/** A search text handed on 500 ms after the last edit; the clear view shows while there is text. */
public class DelayedVisibilityWatcher2 extends MultiTextWatcher {

    public final DebouncedInput owner;
    public final View view;
    public Runnable pending;

    public DelayedVisibilityWatcher2(DebouncedInput owner, View view) {
        this.owner = owner;
        this.view = view;
    }
}
