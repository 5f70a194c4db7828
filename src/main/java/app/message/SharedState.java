package app.message;

/** State shared across screens; the search rows are built with it and read none of it. */
public class SharedState {

    private static final SharedState INSTANCE = new SharedState();

    public static SharedState getInstance() {
        return INSTANCE;
    }
}
