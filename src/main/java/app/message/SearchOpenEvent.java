package app.message;

/** The sticker search was opened. */
public class SearchOpenEvent {
}
