package app.message;

/** The scope of one evaluation: its evaluator and its arguments. */
public class Frame implements Scope {
    public final ExpressionEvaluator evaluator;
    public final ArgumentList args;

    public Frame(ExpressionEvaluator evaluator, ArgumentList args) {
        this.evaluator = evaluator;
        this.args = args;
    }
}
