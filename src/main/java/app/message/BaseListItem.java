package app.message;

/** A message item shown in a list of picked media, such as a GIF, in its sort order. */
public abstract class BaseListItem extends MessageInfo {

    public int sortOrder;

    public BaseListItem(ItemContext2 key, long timestamp, byte mediaType) {
        super(key, timestamp, mediaType);
    }

    public BaseListItem(BaseListItem source, ItemContext2 key, long timestamp, ItemContext parent, boolean forwarded, int sortOrder) {
        super(source, key, timestamp, forwarded, source.chatJid);
        this.sortOrder = sortOrder;
    }

    public abstract String getLabel(ResourceProvider resources);

    public abstract String getPreviewText();

    public abstract String getDisplayText();

    public abstract String getSourceName();

    public abstract int getIconResId();

    public abstract FileInfo getInfo();

    public abstract void setInfo(FileInfo info);
}
