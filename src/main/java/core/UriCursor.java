package core;

import android.database.Cursor;
import android.net.Uri;

/** Media of the device: each row's uri is its _id under the base uri, or its _id itself without one. */
public class UriCursor extends MediaCursor {
    private final Uri base;

    public UriCursor(Cursor cursor, Uri base) {
        super(cursor);
        this.base = base;
    }

    @Override
    public MediaItem getItem(int position) {
        cursor.moveToPosition(position);
        String id = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
        Uri uri = base == null ? Uri.parse(id) : base.buildUpon().appendPath(id).build();
        return () -> uri;
    }
}
