package app.message;

/** A case of a match: the body runs when the subject equals the value. */
public class PatternCase implements Value {
    public final Value value;
    public final Expression body;

    public PatternCase(Value value, Expression body) {
        this.value = value;
        this.body = body;
    }
}
