package app;

import com.lanvedor.App;

import java.io.File;

/** Where captured images are kept: a folder of the app's files, by image name. */
public class MediaFileManager {
    private static final MediaFileManager INSTANCE = new MediaFileManager();

    public static MediaFileManager getInstance() {
        return INSTANCE;
    }

    public File getDirectory() {
        return new File(App.get().getFilesDir(), "captures");
    }

    /** The file of the name, or null for a name that isn't a plain file name. */
    public File getFile(String name) {
        if (name == null || name.isEmpty() || name.contains("/") || name.startsWith(".")) {
            return null;
        }
        return new File(getDirectory(), name);
    }
}
