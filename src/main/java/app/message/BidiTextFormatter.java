package app.message;

import android.text.BidiFormatter;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;

import java.util.Locale;

/** Wraps text in Unicode direction marks so that it keeps its order inside other text. */
public class BidiTextFormatter {

    public final TextDirectionHeuristic defaultDirection = TextDirectionHeuristics.FIRSTSTRONG_LTR;
    private final BidiFormatter formatter;

    public BidiTextFormatter(Locale locale) {
        formatter = BidiFormatter.getInstance(locale);
    }

    public String format(String text, TextDirectionHeuristic direction, boolean isolate) {
        return text == null ? null : formatter.unicodeWrap(text, direction, isolate);
    }
}
