package app.message;

/** The user id the analytics events carry: the account's number. */
public class UserInfoStore {
    private static final UserInfoStore INSTANCE = new UserInfoStore();
    public String cachedValue;

    public static UserInfoStore getInstance() {
        return INSTANCE;
    }

    /** Reads the id again and keeps it. */
    public String fetchValue() {
        cachedValue = ContactManager.getInstance().selfJid.user;
        return cachedValue;
    }
}
