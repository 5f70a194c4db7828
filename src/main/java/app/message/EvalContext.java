/*
 * Holds the slots, FunctionResolver and CallTracker for an ExpressionEvaluator, which copies the
 * resolver and tracker when built.
 */
package app.message;

import android.util.SparseArray;

public class EvalContext {
    public final SparseArray<Value> slots;
    public final CallTracker tracker;
    public final FunctionResolver resolver;

    public EvalContext(final SparseArray<Value> slots, final FunctionResolver resolver, final CallTracker tracker) {
        this.slots = slots;
        this.resolver = resolver;
        this.tracker = tracker;
    }
}
