package app.message;

/** Runtime permission requests; the search rows are built with it and read none of it. */
public class PermissionHelper {

    private static final PermissionHelper INSTANCE = new PermissionHelper();

    public static PermissionHelper getInstance() {
        return INSTANCE;
    }
}
