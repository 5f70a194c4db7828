/*
 * Represents a document message item built around a FileInfo. The file's name and extension feed
 * the text methods: the display title adds the extension and any prefix, the description adds a
 * marker that depends on the platform version, and getName and getSummary return the bare file
 * name. Each of these text methods dereferences fileInfo, so it must be set before any of them is
 * called, either by the copy constructor or by setFileInfo.
 */
package app.message;

import android.os.Build.VERSION;
import android.text.TextUtils;

import com.lanvedor.R;

public class DocumentItem extends BaseItem implements Displayable, Attachable, Iconic {
    public FileInfo fileInfo;

    public DocumentItem(ItemContext2 key, long timestamp) {
        super(key, timestamp, (byte) 26);
    }

    /**
     * Requires source.fileInfo to be non-null. The new item holds the result of
     * source.fileInfo.copy() rather than the source's own reference.
     */
    public DocumentItem(DocumentItem source, ItemContext2 key, long timestamp, ItemContext parent, boolean forwarded) {
        super(source, key, timestamp, parent, forwarded);
        this.fileInfo = source.fileInfo.copy();
    }

    @Override
    public FileInfo getFileInfo() {
        return this.fileInfo;
    }

    @Override
    public void setFileInfo(FileInfo fileInfo) {
        this.fileInfo = fileInfo;
    }

    @Override
    public String getDisplayTitle() {
        String title;
        // Example: name "report" with extension "pdf" gives "report pdf". An empty or null
        // extension leaves just "report".
        if (TextUtils.isEmpty(this.fileInfo.extension)) {
            title = this.fileInfo.name;
        } else {
            title = this.fileInfo.name + " " + this.fileInfo.extension;
        }
        String prefix = getPrefix();
        return TextUtils.isEmpty(prefix) ? title : MessageBuilder.join(prefix, " ", title);
    }

    @Override
    public int getIconResId() {
        return R.drawable.ic_description_white_24px;
    }

    @Override
    public String getDescription(ResourceProvider resProvider) {
        // API 16 and above put a fixed symbol before the name. Older versions instead put the
        // localized document label in parentheses before it, as in "(label) report".
        if (VERSION.SDK_INT >= 16) {
            return MessageBuilder.newBuilder("\ud83d\udcc4 ").append(this.fileInfo.name).toString();
        }
        return MessageBuilder.newBuilder("(").append(resProvider.getString(R.string.label_document)).append(") ").append(this.fileInfo.name).toString();
    }

    @Override
    public String getName() {
        return this.fileInfo.name;
    }

    @Override
    public String getSummary() {
        return this.fileInfo.name;
    }
}
