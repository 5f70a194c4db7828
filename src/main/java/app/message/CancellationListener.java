package app.message;

/**
 * Told when its task is canceled.
 */
public interface CancellationListener {
    void cancel();
}
