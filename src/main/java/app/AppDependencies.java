package app;

import app.message.Initializer;

import java.util.concurrent.Executor;

/** What the payments code shares app-wide: the background executor. */
public class AppDependencies {
    private static final AppDependencies INSTANCE = new AppDependencies();
    public final Executor executor = Initializer.executor;

    public static AppDependencies getInstance() {
        return INSTANCE;
    }
}
