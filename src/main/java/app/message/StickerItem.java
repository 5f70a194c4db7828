package app.message;

/** A sticker of the app's set: its id (the name of its image), its title and its tags. */
public class StickerItem {

    public final String id;
    public final String title;
    public final StickerMetadata metadata;

    public StickerItem(String id, String title, StickerMetadata metadata) {
        this.id = id;
        this.title = title;
        this.metadata = metadata;
    }

    /** The app's own stickers are all first-party. */
    public boolean isFirstParty() {
        return true;
    }
}
