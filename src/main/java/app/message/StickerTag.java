package app.message;

/** A sticker tag, such as "love": equal by name. */
public class StickerTag {

    public final String name;

    public StickerTag(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StickerTag && ((StickerTag) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
