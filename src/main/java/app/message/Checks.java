package app.message;

/** The same null check as {@link Preconditions}. */
public final class Checks {

    private Checks() {
    }

    public static void notNull(Object value) {
        Preconditions.checkNotNull(value);
    }
}
