/*
 * A content observer on the grid's cursor that reloads the fragment on any change, delivered
 * through the handler it is given.
 */
package core;

import android.database.ContentObserver;
import android.os.Handler;

import com.lanvedor.gallery.MediaGalleryFragmentBase;

/** Loads the grid again when its media change. */
public class MediaObserver extends ContentObserver {
    private final MediaGalleryFragmentBase fragment;

    public MediaObserver(MediaGalleryFragmentBase fragment, Handler handler) {
        super(handler);
        this.fragment = fragment;
    }

    @Override
    public void onChange(boolean selfChange) {
        // selfChange is not looked at, so every change reloads.
        fragment.rebake(false, false);
    }
}
