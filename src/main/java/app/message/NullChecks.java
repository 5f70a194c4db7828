package app.message;

/** The same null check as {@link Preconditions}. */
public final class NullChecks {

    private NullChecks() {
    }

    public static void checkNotNull(Object value) {
        Preconditions.checkNotNull(value);
    }
}
