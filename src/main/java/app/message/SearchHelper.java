package app.message;

import android.content.Context;
import android.widget.ImageView;

/** The search screen's thumbnails: a GIF's preview from the provider, a sticker's image. */
public class SearchHelper {

    public final Context context;
    private boolean released;

    public SearchHelper(Context context) {
        this.context = context;
    }

    public void loadThumbnail(SearchResult result, ImageView view) {
        if (result.mediaType == SendQueue.MEDIA_STICKER) {
            view.setTag(null);
            view.setImageResource(StickerManager.getInstance().imageOf(context, result.url));
        } else if (!released) {
            GifCache.getInstance().load(result.url, view);
        }
    }

    /** The screen is gone: no more thumbnails are loaded. */
    public void release() {
        released = true;
    }
}
