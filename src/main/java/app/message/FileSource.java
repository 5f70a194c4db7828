package app.message;

import java.io.File;

/**
 * A file to load; a temporary one is deleted once loaded.
 */
public final class FileSource {
    public final File file;
    public final boolean temporary;
    public byte[] data;

    public FileSource(File file, boolean temporary) {
        this.file = file;
        this.temporary = temporary;
    }
}
