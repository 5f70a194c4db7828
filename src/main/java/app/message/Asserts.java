/*
 * Passes a single value on to Preconditions.checkNotNull for a null check.
 */
package app.message;

public final class Asserts {
    public static void checkNotNull(Object value) {
        Preconditions.checkNotNull(value);
    }
}
