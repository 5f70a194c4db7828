/*
 * A single process-wide holder, created when the class loads; its one chunk store lives as long as
 * the process.
 */
package app.message;

/** Holds the app's shared stores. */
public class ConfigHolder {

    private static final ConfigHolder INSTANCE = new ConfigHolder();

    public final ChunkStore chunkStore = new ChunkStore();

    public static ConfigHolder getInstance() {
        return INSTANCE;
    }
}
