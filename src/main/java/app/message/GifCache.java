package app.message;

/** The GIFs the app has loaded. */
public class GifCache {

    private static final GifCache INSTANCE = new GifCache();

    public static GifCache getInstance() {
        return INSTANCE;
    }
}
