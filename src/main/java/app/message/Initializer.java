package app.message;

import core.TaskExecutor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's background executor: one thread, tasks in order.
 */
public final class Initializer {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "initializer");
        thread.setDaemon(true);
        return thread;
    });

    private static final TaskExecutor TASKS = executor::execute;

    public static TaskExecutor getInstance() {
        return TASKS;
    }

    public static void execute(Runnable task, Object... params) {
        executor.execute(task);
    }
}
