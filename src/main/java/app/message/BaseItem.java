package app.message;

/** A message item backed by a file, such as a document. */
public abstract class BaseItem extends MessageInfo {

    /** Text shown before the item's title, such as a page count; none by default. */
    public String prefix;

    public BaseItem(ItemContext2 key, long timestamp, byte mediaType) {
        super(key, timestamp, mediaType);
    }

    public BaseItem(BaseItem source, ItemContext2 key, long timestamp, ItemContext parent, boolean forwarded) {
        super(source, key, timestamp, forwarded, source.chatJid);
        prefix = source.prefix;
    }

    public String getPrefix() {
        return prefix;
    }

    public abstract FileInfo getFileInfo();

    public abstract void setFileInfo(FileInfo fileInfo);

    public abstract String getDisplayTitle();

    public abstract int getIconResId();

    public abstract String getDescription(ResourceProvider resources);

    public abstract String getName();

    public abstract String getSummary();
}
