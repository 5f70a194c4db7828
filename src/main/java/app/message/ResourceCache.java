package app.message;

/** Cached resources; the search rows are built with it and read none of it. */
public class ResourceCache {

    private static final ResourceCache INSTANCE = new ResourceCache();

    public static ResourceCache getInstance() {
        return INSTANCE;
    }
}
