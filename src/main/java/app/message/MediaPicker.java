package app.message;

/** The media picker's service; the search rows are built with it and read none of it. */
public class MediaPicker {

    private static final MediaPicker INSTANCE = new MediaPicker();

    public static MediaPicker getInstance() {
        return INSTANCE;
    }
}
