package app.message;

/** Loads media and link previews. */
public class MediaLoader {

    private static final MediaLoader INSTANCE = new MediaLoader();

    public static MediaLoader getInstance() {
        return INSTANCE;
    }
}
