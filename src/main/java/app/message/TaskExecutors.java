package app.message;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    // Runs each command at once on the calling thread.
    public static final Executor executor = Runnable::run;

    private TaskExecutors() {
    }
}
