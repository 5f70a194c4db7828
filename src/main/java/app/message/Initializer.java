package app.message;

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

    private static final core.TaskExecutor TASK_EXECUTOR = executor::execute;

    public static core.TaskExecutor getInstance() {
        return TASK_EXECUTOR;
    }

    public static void execute(Runnable task, Object... params) {
        executor.execute(task);
    }
}
