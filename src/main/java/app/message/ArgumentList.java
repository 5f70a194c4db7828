package app.message;

import java.util.ArrayList;

/** The arguments of an evaluation, read by position. */
public class ArgumentList {
    public final ArrayList<Value> values;

    public ArgumentList(ArrayList<Value> values) {
        this.values = values;
    }
}
