package app.message;

/** Downloads media; the search rows are built with it and read none of it. */
public class MediaDownloader {

    private static final MediaDownloader INSTANCE = new MediaDownloader();

    public static MediaDownloader getInstance() {
        return INSTANCE;
    }
}
