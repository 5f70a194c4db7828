package app.message;

/** A marker of message kinds shown with an icon. */
public interface Iconic {
}
