package app;

/** Shared by the payments requests, which hand it on. */
public class RequestHelper {
    private static final RequestHelper INSTANCE = new RequestHelper();

    public static RequestHelper getInstance() {
        return INSTANCE;
    }
}
