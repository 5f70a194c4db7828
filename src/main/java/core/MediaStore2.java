package core;

import android.net.Uri;

import com.lanvedor.App;

import java.io.File;

/** Where the messages' media files are: an absolute path, or one in the app's files folder. */
public class MediaStore2 {

    private static final MediaStore2 INSTANCE = new MediaStore2();

    public static MediaStore2 getInstance() {
        return INSTANCE;
    }

    public File getFile(String path) {
        File file = new File(path);
        return file.isAbsolute() ? file : new File(App.get().getFilesDir(), path);
    }

    /** The file's uri, or null for a message whose media isn't on the device. */
    public Uri getUri(String path) {
        return path == null ? null : Uri.fromFile(getFile(path));
    }
}
