package app.message;

/** Follows the evaluations that are running. */
public interface CallTracker {
}
