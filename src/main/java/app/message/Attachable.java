package app.message;

/** A marker of message kinds that can be attached to a chat. */
public interface Attachable {
}
