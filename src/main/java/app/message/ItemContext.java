/*
 * A mutable holder of one media item's data: byte arrays, a host and port, optional integer ids
 * and offsets, texts, and state flags.
 */
package app.message;

/**
 * Media data of one item.
 */
public class ItemContext {
    public byte[] thumbnail;
    public byte[] preview;
    public byte[] digest;
    public byte[] key;
    public String host;
    public int port;
    public Integer rootId;
    public Integer parentId;
    public Integer offsetX;
    public Integer offsetY;
    public String title;
    public String description;
    public String text;
    public String encodedMedia;
    public String itemId;
    /**
     * An item starts enabled, while ready starts false and delay starts at zero.
     */
    public boolean enabled = true;
    public boolean ready;
    public int delay;
}
