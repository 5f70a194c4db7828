package core;

/**
 * Stand-in for bulk actions on messages that the messaging server runs (such as starring
 * many at once), which isn't rebuilt here.
 */
public class BulkLoader {

    private static final BulkLoader INSTANCE = new BulkLoader();

    public static BulkLoader getInstance() {
        return INSTANCE;
    }
}
