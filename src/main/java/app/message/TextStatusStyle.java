package app.message;

import java.util.Random;

/** The look of text statuses: background colours to pick from and the text's format. */
public final class TextStatusStyle {

    public static final int[] colors = {0xff1e88e5, 0xff43a047, 0xffe53935, 0xff8e24aa, 0xfffb8c00, 0xff00897b};
    public static final Random random = new Random();

    private TextStatusStyle() {
    }

    /** The text as a status shows it: without surrounding blank space. */
    public static String format(String text) {
        return text.trim();
    }
}
