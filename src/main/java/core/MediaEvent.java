package core;

/** A tile that was picked. */
public class MediaEvent {
    public final Object key;

    public MediaEvent(Object key) {
        this.key = key;
    }
}
