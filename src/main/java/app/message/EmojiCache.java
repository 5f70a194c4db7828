package app.message;

/** The emoji glyph cache; the search rows are built with it and read none of it. */
public class EmojiCache {

    private static final EmojiCache INSTANCE = new EmojiCache();

    public static EmojiCache getInstance() {
        return INSTANCE;
    }
}
