package app.message;

/** Handles chat events of a row. */
public class ChatEventHandler {
}
