package app.message;

/**
 * An enum number whose set of values is open: every number is accepted.
 */
public final class RecordValue {
    public final int value;

    private RecordValue(int value) {
        this.value = value;
    }

    public static RecordValue forNumber(int value) {
        return new RecordValue(value);
    }
}
