package app.message;

/** A marker of message kinds that carry a title. */
public interface Titled {
}
