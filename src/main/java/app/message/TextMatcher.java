package app.message;

import android.util.Patterns;

import java.util.regex.Matcher;

/** Finds links in text. */
public final class TextMatcher {

    private TextMatcher() {
    }

    /** The first web address in the text, or null when there is none. */
    public static String match(String text) {
        if (text == null) {
            return null;
        }
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        return matcher.find() ? matcher.group() : null;
    }
}
