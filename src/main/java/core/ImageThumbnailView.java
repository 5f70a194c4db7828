package core;

import android.content.Context;
import android.net.Uri;

/** A tile of the device's media, whose key is its uri. */
public class ImageThumbnailView extends ThumbnailView {

    public ImageThumbnailView(Context context) {
        super(context);
    }

    @Override
    protected Uri uriOf(MediaItem item) {
        return (Uri) item.getKey();
    }
}
