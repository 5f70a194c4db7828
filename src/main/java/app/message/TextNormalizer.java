package app.message;

/** The link of a typed text, the one its preview is made of. */
public final class TextNormalizer {

    private TextNormalizer() {
    }

    /** The first web address in the text, or null when there is none. */
    public static String normalize(String text) {
        return TextMatcher.match(text);
    }
}
