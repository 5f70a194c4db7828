package app.message;

/** Loads contact photos; the search rows are built with it and read none of it. */
public class ContactLoader {

    private static final ContactLoader INSTANCE = new ContactLoader();

    public static ContactLoader getInstance() {
        return INSTANCE;
    }
}
