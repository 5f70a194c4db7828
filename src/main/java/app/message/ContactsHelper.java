package app.message;

/** Contact actions of the selection screens. */
public class ContactsHelper {

    private static final ContactsHelper INSTANCE = new ContactsHelper();

    public static ContactsHelper getInstance() {
        return INSTANCE;
    }
}
