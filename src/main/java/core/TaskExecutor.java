package core;

import java.util.concurrent.Executor;

/** The app's background executor. */
public interface TaskExecutor extends Executor {
}
