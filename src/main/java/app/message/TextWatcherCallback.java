package app.message;

/** What a search entry tells of its text: the token input it serves. */
public abstract class TextWatcherCallback {
}
