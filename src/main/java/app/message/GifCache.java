package app.message;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import com.lanvedor.util.Log;

import java.io.IOException;

/** The cache of GIFs that inputs and pickers show: the decoded images, by address. */
public class GifCache {

    private static final GifCache INSTANCE = new GifCache();

    private final LruCache<String, Bitmap> images = new LruCache<>(64);
    private final Handler main = new Handler(Looper.getMainLooper());

    public static GifCache getInstance() {
        return INSTANCE;
    }

    /**
     * Shows the image at the address in the view: at once when cached, else once fetched in the
     * background. The view's tag holds the address it waits for, so a reused view shows only its
     * latest image.
     */
    public void load(String url, ImageView view) {
        view.setTag(url);
        Bitmap cached = images.get(url);
        view.setImageBitmap(cached);
        if (cached != null) {
            return;
        }
        Initializer.execute(() -> {
            Bitmap image = null;
            try {
                byte[] bytes = SearchSession.fetch(url);
                image = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            } catch (IOException failed) {
                Log.w("GIF " + url + ": " + failed);
            }
            Bitmap loaded = image;
            main.post(() -> {
                if (loaded != null) {
                    images.put(url, loaded);
                    if (url.equals(view.getTag())) {
                        view.setImageBitmap(loaded);
                    }
                }
            });
        });
    }
}
