package app.message;

/** The body a match runs when no case equals the subject. */
public class DefaultCase implements Value {
    public final Expression body;

    public DefaultCase(Expression body) {
        this.body = body;
    }
}
