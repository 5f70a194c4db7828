package core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.message.DatabaseProvider;
import app.message.MessageInfo;

import java.io.File;
import java.util.List;

/** Deletes messages from the app's database, and their media files. */
public class DeleteHelper {

    private static final DeleteHelper INSTANCE = new DeleteHelper();

    public static DeleteHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Deletes the messages with their media and quotes; with deleteFiles, also each media file
     * that no other message uses. Then tells the media cache's listeners.
     */
    public void delete(List<MessageInfo> messages, boolean deleteFiles) {
        SQLiteDatabase db = DatabaseProvider.getInstance().getWritableDatabase();
        for (MessageInfo message : messages) {
            String[] row = {String.valueOf(message.rowId)};
            if (deleteFiles) {
                try (Cursor cursor = db.rawQuery("SELECT file_path FROM message_media WHERE message_row_id = ? AND file_path IS NOT NULL AND file_path NOT IN (SELECT file_path FROM message_media WHERE message_row_id <> ?1 AND file_path IS NOT NULL)", row)) {
                    if (cursor.moveToFirst()) {
                        File file = MediaStore2.getInstance().getFile(cursor.getString(0));
                        file.delete();
                    }
                }
            }
            db.delete("message_media", "message_row_id = ?", row);
            db.delete("message_quoted", "message_row_id = ?", row);
            db.delete("messages", "_id = ?", row);
            MessageRepository.getInstance().messages.remove(message.key);
        }
        MediaCache.INSTANCE.notifyDeleted(messages);
    }
}
