package app.message;

/** What a sticker is about: its tags. */
public class StickerMetadata {

    public final StickerTag[] tags;

    public StickerMetadata(StickerTag[] tags) {
        this.tags = tags;
    }
}
