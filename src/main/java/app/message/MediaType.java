package app.message;

/**
 * An enum number whose set of values is open: every number is accepted.
 */
public final class MediaType {
    public final int value;

    private MediaType(int value) {
        this.value = value;
    }

    public static MediaType forNumber(int value) {
        return new MediaType(value);
    }
}
