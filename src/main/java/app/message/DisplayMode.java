package app.message;

/** What the title of a person's chat row shows: the name or the phone number. */
public enum DisplayMode {
    NAME,
    PHONE_NUMBER
}
