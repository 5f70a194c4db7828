package core;

import android.content.Context;
import android.net.Uri;

/** A tile of a message's media, whose file the media store finds. */
public class MessageThumbnailView extends ThumbnailView {
    public MediaStore2 thumbnailCache;

    public MessageThumbnailView(Context context) {
        super(context);
    }

    @Override
    protected Uri uriOf(MediaItem item) {
        return thumbnailCache.getUri(((MessageItem) item).filePath);
    }
}
