package core;

import java.util.concurrent.Executor;

/** Runs work in the background. */
public interface TaskExecutor extends Executor {
}
