package app.message;

/** A marker of message kinds shown as an item with a title. */
public interface Displayable {
}
