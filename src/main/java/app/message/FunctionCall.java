package app.message;

import java.util.ArrayList;

/** A call of a named function on argument expressions. */
public class FunctionCall implements Expression {
    public final String name;
    public final ArrayList<? extends Expression> args;

    public FunctionCall(String name, ArrayList<? extends Expression> args) {
        this.name = name;
        this.args = args;
    }
}
