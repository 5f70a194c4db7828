/*
 * Static string helpers: six factory names each return a new StringBuilder seeded with the given
 * text. join and concat build their result with the + operator, so a null part shows up as "null".
 */
package app.message;

import com.lanvedor.util.Log;

/** String building helpers. */
public final class MessageBuilder {

    private MessageBuilder() {
    }

    /**
     * StringBuilder(String) throws NullPointerException for a null start, so every factory below
     * does too.
     */
    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder begin(String start) {
        return create(start);
    }

    public static StringBuilder newBuilder(String start) {
        return create(start);
    }

    public static StringBuilder newStringBuilder(String start) {
        return create(start);
    }

    public static StringBuilder startBuilder(String start) {
        return create(start);
    }

    public static StringBuilder createLogBuilder(String start) {
        return create(start);
    }

    /** Appends the value, then logs the whole text as an error. */
    public static void appendAndLog(StringBuilder builder, Object value) {
        // The value is appended first, so the logged text includes it, and the builder still holds
        // it afterwards.
        builder.append(value);
        Log.e(builder.toString());
    }

    public static String join(String first, String separator, String second) {
        return first + separator + second;
    }

    public static String joinText(String first, String separator, String second) {
        return join(first, separator, second);
    }

    public static String concat(String start, int value) {
        // For example, concat("id", 5) gives "id5".
        return start + value;
    }
}
