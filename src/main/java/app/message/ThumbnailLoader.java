package app.message;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.lanvedor.App;

import core.MediaStore;
import core.ThumbnailView;

/** Decodes thumbnails in the app's background executor and hands them to their tiles. */
public class ThumbnailLoader {

    private static ThumbnailLoader instance;
    private final MediaStore store;
    private final ContentResolver resolver;
    private final Handler handler;
    private volatile boolean stopped;

    public ThumbnailLoader(MediaStore store, ContentResolver resolver, Handler handler) {
        this.store = store;
        this.resolver = resolver;
        this.handler = handler;
    }

    /** The app's loader, which hands thumbnails on on the main thread. */
    public static synchronized ThumbnailLoader getInstance() {
        if (instance == null) {
            instance = new ThumbnailLoader(MediaStore.getInstance(), App.get().getContentResolver(), new Handler(Looper.getMainLooper()));
        }
        return instance;
    }

    /** Shows the uri's thumbnail on the tile once decoded, unless the tile shows another by then. */
    public void load(ThumbnailView view, Uri uri, int size) {
        if (uri == null || stopped) {
            return;
        }
        Initializer.execute(() -> {
            Bitmap bitmap = store.getThumbnail(resolver, uri, size);
            if (bitmap != null) {
                handler.post(() -> {
                    if (!stopped && uri.equals(view.getUri())) {
                        view.setBitmap(bitmap);
                    }
                });
            }
        });
    }

    public void stop() {
        stopped = true;
    }
}
