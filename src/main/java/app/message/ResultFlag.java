package app.message;

/**
 * Marks a session whose result waits for its timeout.
 */
public final class ResultFlag {
}
