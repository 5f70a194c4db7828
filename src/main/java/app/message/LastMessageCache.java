package app.message;

/** A cache of the chats' last messages. */
public class LastMessageCache {
}
