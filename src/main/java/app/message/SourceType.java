package app.message;

/**
 * Source of a media part, numbers 0 and 1.
 */
public enum SourceType {
    NONE(0),
    VIDEO(1);

    public final int value;

    SourceType(int value) {
        this.value = value;
    }
}
