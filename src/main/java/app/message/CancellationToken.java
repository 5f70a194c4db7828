package app.message;

/** Cancels a row's bind task, for example when its row is bound to another chat. */
public class CancellationToken {

    private volatile boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void cancel() {
        cancelled = true;
    }

    /** Marks the point where the loaded data is handed on: a cancelled task stops here. */
    public void begin() {
        if (cancelled) {
            throw new TaskCancelledException();
        }
    }
}
