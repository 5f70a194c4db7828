package app.message;

/** A function as a value: its body, run when it is applied. */
public class FunctionRef implements Value {
    public final Expression function;

    public FunctionRef(Expression function) {
        this.function = function;
    }
}
