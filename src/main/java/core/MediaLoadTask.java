/*
 * Wraps cursor creation in a FutureTask that runs on the thread calling run, then posts the result
 * to the fragment's handler. On that handler the current load installs its cursor, count and
 * change observer, hides the progress view, and refreshes the adapter and the empty state.
 */
package core;

import com.lanvedor.gallery.MediaGalleryFragmentBase;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Opens the grid's cursor in the background, then shows it on the main thread, unless the
 * fragment started another load by then. Unmounted storage gives no cursor.
 */
public class MediaLoadTask implements Runnable {
    public final FutureTask<MediaCursor> task;
    private final MediaGalleryFragmentBase fragment;

    public MediaLoadTask(MediaGalleryFragmentBase fragment, MediaSource source, boolean unmounted) {
        this.fragment = fragment;
        // When unmounted is set the source is never asked and the result is null.
        this.task = new FutureTask<>(() -> unmounted ? null : source.createCursor());
    }

    @Override
    public void run() {
        task.run();
        MediaCursor cursor;
        try {
            cursor = task.get();
        } catch (InterruptedException | ExecutionException | java.util.concurrent.CancellationException e) {
            // A cancelled or failed load posts nothing, so the grid keeps its earlier state.
            return;
        }
        fragment.handler.post(() -> {
            // Comparing with the fragment's current task drops stale results; a stale cursor is
            // closed here because nothing else holds it.
            if (fragment.mediaLoadTask != this || cursor == null) {
                if (cursor != null) {
                    cursor.close();
                }
                return;
            }
            fragment.mediaCursor = cursor;
            // The count is stored once here, and the adapter and bubble use it until the next
            // load.
            fragment.mediaCount = cursor.getCount();
            cursor.registerContentObserver(fragment.mediaObserver);
            fragment.setProgressVisible(false);
            fragment.adapter.notifyDataSetChanged();
            fragment.updateEmptyState();
        });
    }
}
