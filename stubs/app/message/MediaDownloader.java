package app.message;

/**
 * Stand-in for the download of media from the media server, which isn't rebuilt here: the media
 * of the messages is on the device already.
 */
public class MediaDownloader {

    private static final MediaDownloader INSTANCE = new MediaDownloader();

    public static MediaDownloader getInstance() {
        return INSTANCE;
    }
}
