package app.message;

/** The argument at a position of the current frame. */
public class VariableRef implements Expression {
    public final int index;

    public VariableRef(int index) {
        this.index = index;
    }
}
