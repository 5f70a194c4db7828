/*
 * Decodes image thumbnails through a content resolver in two passes: first only the bounds, then
 * the pixels at a power-of-two sample size that keeps both sides at least the requested size.
 * Results go into an LRU cache keyed by uri and size.
 */
package core;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.LruCache;

import java.io.IOException;
import java.io.InputStream;

/** Thumbnails of media files, decoded at about the size asked for and kept for a while. */
public class MediaStore {

    private static final MediaStore INSTANCE = new MediaStore();
    /**
     * LruCache's default sizeOf counts entries, so this holds 64 bitmaps whatever their byte size.
     */
    private final LruCache<String, Bitmap> thumbnails = new LruCache<>(64);

    public static MediaStore getInstance() {
        return INSTANCE;
    }

    /** The thumbnail, or null when the file is missing or no image. */
    public Bitmap getThumbnail(ContentResolver resolver, Uri uri, int size) {
        // The size is part of the key, so one uri asked for at two sizes is decoded and cached
        // twice.
        String key = uri + "@" + size;
        Bitmap bitmap = thumbnails.get(key);
        if (bitmap != null) {
            return bitmap;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = resolver.openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = 1;
            // Example: a 4000x3000 image asked for at 300 goes through sample sizes 1, 2, 4 and 8,
            // then stops because 4000/16 is 250, under 300, so it decodes at 500x375.
            while (options.outWidth / (options.inSampleSize * 2) >= size && options.outHeight / (options.inSampleSize * 2) >= size) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            try (InputStream in = resolver.openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | SecurityException e) {
            // An unreadable or forbidden uri gives null instead of an exception.
            return null;
        }
        // A failed decode is not cached, so it is tried again on the next call.
        if (bitmap != null) {
            thumbnails.put(key, bitmap);
        }
        return bitmap;
    }
}
