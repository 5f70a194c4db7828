/*
 * Presents a GIF attachment as a list item wrapping a FileInfo; that FileInfo's name and subtitle
 * feed every text the item shows.
 */
package app.message;

import android.os.Build;
import android.text.TextUtils;

import com.lanvedor.R;

public class GifItem extends BaseListItem implements Displayable, Attachable, Iconic {
    public FileInfo info;

    public GifItem(ItemContext2 key, long timestamp) {
        super(key, timestamp, (byte) 29);
    }

    public GifItem(GifItem from, ItemContext2 key, long timestamp, ItemContext newParent, boolean forwarded) {
        super(from, key, timestamp, newParent, forwarded, from.sortOrder);
        // from.info must be non-null, or this line throws NullPointerException.
        this.info = from.info.copy();
    }

    @Override
    public String getLabel(ResourceProvider resources) {
        // On API level 16 and up, the label is a fixed prefix plus the name. Below that level, a
        // name of cat.gif and a label_gif text of GIF give (GIF) cat.gif.
        if (Build.VERSION.SDK_INT >= 16) {
            return MessageBuilder.create("\ud83d\udc7e ").append(this.info.name).toString();
        }
        return MessageBuilder.create("(")
                .append(resources.getString(R.string.label_gif))
                .append(") ")
                .append(this.info.name)
                .toString();
    }

    @Override
    public String getPreviewText() {
        return this.info.name;
    }

    @Override
    public String getDisplayText() {
        // isEmpty treats null and "" alike, so only a real subtitle is appended; e.g. cat.gif with
        // 2 MB gives cat.gif 2 MB.
        if (!TextUtils.isEmpty(this.info.subtitle)) {
            return this.info.name + " " + this.info.subtitle;
        }
        return this.info.name;
    }

    @Override
    public String getSourceName() {
        return this.info.name;
    }

    @Override
    public int getIconResId() {
        return R.drawable.ic_gif;
    }

    @Override
    public FileInfo getInfo() {
        return this.info;
    }

    @Override
    public void setInfo(FileInfo info) {
        this.info = info;
    }
}
