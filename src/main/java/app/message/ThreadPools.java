package app.message;

/** The app's shared background pool. */
public final class ThreadPools {

    private static final ThreadPool POOL = new ThreadPool();

    private ThreadPools() {
    }

    public static ThreadPool get() {
        return POOL;
    }
}
