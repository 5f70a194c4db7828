package app.message;

/** The user's preferences; the location picker and the search rows are built with them and read none. */
public class UserPrefs {

    public static UserPrefs instance = new UserPrefs();
}
