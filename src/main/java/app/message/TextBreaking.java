/*
 * Splits text into lowercase words with the locale's word BreakIterator, keeping only segments
 * that start with a letter or digit.
 */
package app.message;

import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.List;

/** Splits typed text into the words it is searched for with. */
public final class TextBreaking {

    private TextBreaking() {
    }

    public static List<String> compute(String text, DisplaySettings settings) {
        List<String> words = new ArrayList<>();
        BreakIterator iterator = BreakIterator.getWordInstance(settings.getLocale());
        iterator.setText(text);
        for (int start = iterator.first(), end = iterator.next(); end != BreakIterator.DONE; start = end, end = iterator.next()) {
            String word = text.substring(start, end);
            // Segments are never empty, so codePointAt(0) is safe; for example, "Hi, you2" yields
            // segments "Hi", ",", " " and "you2", and only "hi" and "you2" are kept. Empty text
            // yields an empty list.
            if (Character.isLetterOrDigit(word.codePointAt(0))) {
                words.add(word.toLowerCase(settings.getLocale()));
            }
        }
        return words;
    }
}
