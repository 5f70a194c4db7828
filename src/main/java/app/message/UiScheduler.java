package app.message;

/** The main-thread scheduler; the search rows are built with it and read none of it. */
public class UiScheduler {

    private static final UiScheduler INSTANCE = new UiScheduler();

    public static UiScheduler getInstance() {
        return INSTANCE;
    }
}
