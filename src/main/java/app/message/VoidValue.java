package app.message;

/** The result of a call that gives nothing. */
public final class VoidValue implements Value {
    public static final VoidValue INSTANCE = new VoidValue();

    private VoidValue() {
    }
}
