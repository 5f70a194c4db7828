package app.message;

import java.util.List;

/** The tags found for a search text. */
public class StickerTagUpdate {

    public final List<StickerTag> tags;

    public StickerTagUpdate(List<StickerTag> tags) {
        this.tags = tags;
    }
}
