package app.message;

public final class ModeHelper {
    /**
     * The mode's code is its unsigned byte value.
     */
    public static int toCode(byte mode) {
        return mode & 0xff;
    }
}
