package app.message;

/** Null checks: each throws NullPointerException for a null value. */
public final class Preconditions {

    private Preconditions() {
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void assertNotNull(Object value) {
        checkNotNull(value);
    }
}
