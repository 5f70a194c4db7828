/*
 * Lists the device's media under one content uri by querying only the _id column, then hands the
 * rows to a UriCursor that turns each id into a uri under that base.
 */
package core;

import android.net.Uri;

import com.lanvedor.App;

/** The device's media under a content uri. */
public class PickerMediaSource extends MediaSource {
    private final Uri uri;

    public PickerMediaSource(Uri uri, int mediaTypes) {
        this.uri = uri;
    }

    @Override
    public MediaCursor createCursor() {
        return new UriCursor(App.get().getContentResolver().query(uri, new String[]{"_id"}, null, null, null), uri);
    }
}
