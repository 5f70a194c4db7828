package app.message;

/**
 * The contacts' "about" texts, which arrive from the server and are kept in the app's database
 * (contacts.status_text, read with the contact).
 */
public class StatusCache {

    private static final StatusCache INSTANCE = new StatusCache();

    public static StatusCache getInstance() {
        return INSTANCE;
    }

    /** The contact's status text, null when none came. */
    public String getStatusText(ContactInfo contact) {
        return contact.statusText;
    }
}
