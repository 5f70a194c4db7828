package app.message;

/** A sticker was picked from the sticker search: where from, and whether it is a third party's. */
public class StickerSelectEvent {

    public int origin;
    public boolean isThirdParty;
}
