package app.message;

/** Loads contacts for the screens that send to them. */
public class ContactLoader {

    private static final ContactLoader INSTANCE = new ContactLoader();

    public static ContactLoader getInstance() {
        return INSTANCE;
    }
}
