/*
 * Invokes the CancellationListener held by a CancelHolder, reading it under the holder's lock.
 */
package app.message;

public final class CancelRunnable implements Runnable {
    public final CancelHolder holder;

    public CancelRunnable(CancelHolder cancelHolder) {
        this.holder = cancelHolder;
    }

    @Override
    public final void run() {
        CancelHolder cancelHolder = this.holder;
        // Reading inside the lock gives the current listener, and cancel runs while the lock is
        // still held. A null listener means nothing happens.
        synchronized (cancelHolder.lock) {
            CancellationListener cancellationListener = cancelHolder.listener;
            if (cancellationListener != null) {
                cancellationListener.cancel();
            }
        }
    }
}
