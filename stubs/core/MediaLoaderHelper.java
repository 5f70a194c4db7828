package core;

/**
 * Stand-in for the media server's download bookkeeping, which isn't rebuilt here: all
 * media is on the device.
 */
public class MediaLoaderHelper {

    private static final MediaLoaderHelper INSTANCE = new MediaLoaderHelper();

    public static MediaLoaderHelper getInstance() {
        return INSTANCE;
    }
}
