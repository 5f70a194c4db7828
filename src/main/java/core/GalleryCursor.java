/*
 * Reads a chat's media messages from a database cursor by moving to the position asked for and
 * letting the message repository build the item.
 */
package core;

import android.database.Cursor;

/** The media messages of a chat. */
public class GalleryCursor extends MediaCursor {

    public GalleryCursor(Cursor cursor) {
        super(cursor);
    }

    @Override
    public MessageItem getItem(int position) {
        cursor.moveToPosition(position);
        return MessageRepository.getInstance().read(cursor);
    }
}
