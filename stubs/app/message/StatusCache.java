package app.message;

/**
 * Stand-in for the contacts' "about" texts, which the server sends: none is known, so rows show
 * their last message.
 */
public class StatusCache {

    private static final StatusCache INSTANCE = new StatusCache();

    public static StatusCache getInstance() {
        return INSTANCE;
    }

    public String getStatusText(ContactInfo contact) {
        return null;
    }
}
