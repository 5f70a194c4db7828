package core;

/** Shared state of the chat media gallery's tabs. */
public class GalleryHelper {

    private static final GalleryHelper INSTANCE = new GalleryHelper();

    public static GalleryHelper getInstance() {
        return INSTANCE;
    }
}
