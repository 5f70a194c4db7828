package app.message;

/** A marker of message kinds whose content is text. */
public interface TextContent {
}
