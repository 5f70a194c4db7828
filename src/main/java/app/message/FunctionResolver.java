package app.message;

import java.util.ArrayList;

/** Answers the calls that aren't built in; null for a name it doesn't know. */
public interface FunctionResolver {
    Value resolve(Scope scope, FunctionCall call, ArrayList<Value> params);
}
