package app.message;

/** The cache of GIFs that inputs and pickers show. */
public class GifCache {

    private static final GifCache INSTANCE = new GifCache();

    public static GifCache getInstance() {
        return INSTANCE;
    }
}
