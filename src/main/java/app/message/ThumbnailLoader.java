package app.message;

/** Thumbnail decoding; the search rows are built with it and read none of it. */
public class ThumbnailLoader {

    private static final ThumbnailLoader INSTANCE = new ThumbnailLoader();

    public static ThumbnailLoader getInstance() {
        return INSTANCE;
    }
}
