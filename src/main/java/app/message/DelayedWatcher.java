package app.message;

/** A text handed on 500 ms after the last edit. */
public class DelayedWatcher extends MultiTextWatcher {

    public final DebouncedInput owner;
    public Runnable pending;

    public DelayedWatcher(DebouncedInput owner) {
        this.owner = owner;
    }
}
