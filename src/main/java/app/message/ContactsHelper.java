package app.message;

/** The address book's helper; the search rows are built with it and read none of it. */
public class ContactsHelper {

    private static final ContactsHelper INSTANCE = new ContactsHelper();

    public static ContactsHelper getInstance() {
        return INSTANCE;
    }
}
