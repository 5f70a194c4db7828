/*
 * Wraps a millisecond count that toMillis hands back unchanged.
 */
package app.message;

/** A point in time. */
public class TimeValue {

    public final long millis;

    public TimeValue(long millis) {
        this.millis = millis;
    }

    public long toMillis() {
        return millis;
    }
}
