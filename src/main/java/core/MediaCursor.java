/*
 * Wraps a database cursor for a media grid: subclasses turn a position into an item, while the
 * count, content observers and closing go straight to the wrapped cursor.
 */
package core;

import android.database.ContentObserver;
import android.database.Cursor;

/** The items of a media grid over a database cursor. */
public abstract class MediaCursor {
    protected final Cursor cursor;

    protected MediaCursor(Cursor cursor) {
        this.cursor = cursor;
    }

    public abstract MediaItem getItem(int position);

    public int getCount() {
        return cursor.getCount();
    }

    public void registerContentObserver(ContentObserver observer) {
        cursor.registerContentObserver(observer);
    }

    public void unregisterContentObserver(ContentObserver observer) {
        cursor.unregisterContentObserver(observer);
    }

    public void close() {
        // After this the wrapped cursor can't serve getItem or getCount.
        cursor.close();
    }
}
