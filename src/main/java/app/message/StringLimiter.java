package app.message;

/** Cuts text to a maximum length. */
public final class StringLimiter {

    private StringLimiter() {
    }

    /** The text, or its first max characters when longer; null stays null. */
    public static String limit(String text, int max) {
        return text == null || text.length() <= max ? text : text.substring(0, max);
    }
}
