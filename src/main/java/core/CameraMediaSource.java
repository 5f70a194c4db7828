/*
 * Turns a list of camera uris into a one-column cursor of their strings, wrapped as a uri cursor
 * for the grid.
 */
package core;

import android.database.MatrixCursor;
import android.net.Uri;

import java.util.List;

/** The media the camera just took. */
public class CameraMediaSource extends MediaSource {
    private final List<Uri> mediaList;

    public CameraMediaSource(List<Uri> mediaList) {
        this.mediaList = mediaList;
    }

    @Override
    public MediaCursor createCursor() {
        // Each row's _id holds a uri string, in list order.
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id"});
        for (Uri uri : mediaList) {
            cursor.addRow(new Object[]{uri.toString()});
        }
        return new UriCursor(cursor, null);
    }
}
