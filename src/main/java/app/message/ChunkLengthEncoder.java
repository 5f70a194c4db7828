package app.message;

/** Static helpers: number parsing. */
public final class ChunkLengthEncoder {

    private ChunkLengthEncoder() {
    }

    /** The number in the text, or the default when it is null or no number. */
    public static long parseLong(String text, long dflt) {
        try {
            return text == null ? dflt : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    public static int parseInt(String text, int dflt) {
        try {
            return text == null ? dflt : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }
}
