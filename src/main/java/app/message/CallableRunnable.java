/*
 * Runs a Callable and completes a TaskImpl with its return value, or with the exception it throws.
 */
package app.message;

import java.util.concurrent.Callable;

public final class CallableRunnable implements Runnable {
    public final Callable callable;
    public final TaskImpl completer;

    public CallableRunnable(TaskImpl taskImpl, Callable callable) {
        this.completer = taskImpl;
        this.callable = callable;
    }

    @Override
    public final void run() {
        try {
            this.completer.setResult(this.callable.call());
        } catch (Exception e) {
            this.completer.setException(e);
        }
    }
}
