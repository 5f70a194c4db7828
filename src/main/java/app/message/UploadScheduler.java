package app.message;

/** One per app; the perf upload service holds it. */
public class UploadScheduler {
    private static final UploadScheduler INSTANCE = new UploadScheduler();

    public static UploadScheduler getInstance() {
        return INSTANCE;
    }
}
