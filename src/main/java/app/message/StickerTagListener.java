package app.message;

/** Told of the tags found for a search text. */
public interface StickerTagListener {
    void onTagsUpdated(StickerTagUpdate update);
}
