package app.message;

/** Handles the actions of a row. */
public class ActionHandler {
}
