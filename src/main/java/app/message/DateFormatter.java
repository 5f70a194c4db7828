package app.message;

import java.text.DateFormat;
import java.util.Date;

/** Times and date texts in the app's locale. */
public final class DateFormatter {

    private DateFormatter() {
    }

    /** The time of day, short form. */
    public static String formatTime(ResourceProvider resources, long time) {
        return DateFormat.getTimeInstance(DateFormat.SHORT, resources.getLocale()).format(new Date(time));
    }

    /** A date text as a header shows it: its first letter upper case, as the locale writes it. */
    public static String format(ResourceProvider resources, String text, long time) {
        return text.isEmpty() ? text : text.substring(0, 1).toUpperCase(resources.getLocale()) + text.substring(1);
    }
}
