package app.message;

/** Told of the sticker the user picked. */
public interface StickerSearchListener {
    void onStickerSelected(StickerItem sticker);
}
