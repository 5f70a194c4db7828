package app.message;

/** Counts the evaluations that are running inside one another. */
public class CountingCallTracker implements CallTracker {
    public int depth;

    public void leave() {
        depth--;
    }
}
