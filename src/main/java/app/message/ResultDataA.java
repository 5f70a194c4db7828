package app.message;

import java.io.File;

/**
 * A result of a send, with the file it produced (or null).
 */
public final class ResultDataA {
    public final File file;

    public ResultDataA(File file) {
        this.file = file;
    }
}
