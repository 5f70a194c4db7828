/*
 * Joins any number of strings with no separator; for example, ("a", "b") gives "ab".
 */
package app;

/** String helpers. */
public final class StringUtils {
    private StringUtils() {
    }

    public static String concat(String... parts) {
        return String.join("", parts);
    }
}
