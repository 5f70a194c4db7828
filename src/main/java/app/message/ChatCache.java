package app.message;

/** A service the location picker is built with; the picker calls none of its members. */
public class ChatCache {
}
