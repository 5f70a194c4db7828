/*
 * Interprets expression trees: evaluate opens a Frame over an argument list and hands it to
 * evaluateNode, which walks the tree recursively. For a function call, all arguments are evaluated
 * first, left to right, and the call is then dispatched by name to a built-in numeric, array, map,
 * string or control operation. Names that are not built in go to the FunctionResolver taken from
 * the EvalContext. Variable references read from the current Frame, and values evaluate to
 * themselves; Apply re-enters evaluate with a fresh frame, while Match bodies run in the caller's
 * scope.
 */
package app.message;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class ExpressionEvaluator {
    /**
     * Copied from the context; when non-null it must be a CountingCallTracker, because evaluate
     * casts it.
     */
    public CallTracker tracker;
    public final EvalContext context;
    public final FunctionResolver resolver;
    public ExpressionEvaluator(EvalContext context) {
        this.context = context;
        this.resolver = context.resolver;
        this.tracker = context.tracker;
    }
    /**
     * Runs one body with its own arguments: the new Frame makes args visible to VariableRef nodes,
     * and the finally block pairs each depth increment with leave(), even when evaluation throws.
     */
    public Value evaluate(Expression node,ArgumentList args) {
        Frame frame = new Frame(this,args);
        try {
            // counts nested evaluations while this call is running
            if (tracker != null) {
                ((CountingCallTracker) tracker).depth++;
            }
            return evaluateNode(node,frame);
        }finally {
            if (tracker != null) {
                ((CountingCallTracker) tracker).leave();
            }
        }
    }
    /**
     * Scope must be a Frame wherever the tree holds a VariableRef, because variables are read by
     * casting it.
     */
    public final Value evaluateNode(Expression node,Scope scope) {
        if(node instanceof FunctionCall){
            FunctionCall call = (FunctionCall) node;
            // Arguments are evaluated eagerly before the name is checked, so every operation,
            // Match and TakeLast included, sees finished values and argument side effects happen
            // once each, in order.
            ArrayList<Value> params = new ArrayList<>(call.args.size());
            for(int i=0;i<call.args.size();i++){
                params.add(evaluateNode(call.args.get(i),scope));
            }
            switch (call.name) {
                // Acts as a sequence: every argument has already run and only the last result is
                // kept; with no arguments, get(-1) throws IndexOutOfBoundsException.
                case "bk.action.core.TakeLast":
                    return params.get(params.size()-1);
                // Operands are read through Number, so other numeric kinds are accepted and
                // converted; an int 3 becomes 3.0f here.
                case "bk.action.f32.Convert":
                    return new FloatValue(((Number) params.get(0)).floatValue());
                case "bk.action.f32.Add":
                    return new FloatValue(((Number) params.get(0)).floatValue()+((Number) params.get(1)).floatValue());
                case "bk.action.f32.Sub":
                    return new FloatValue(((Number) params.get(0)).floatValue()-((Number) params.get(1)).floatValue());
                case "bk.action.f32.Mul":
                    return new FloatValue(((Number) params.get(0)).floatValue()*((Number) params.get(1)).floatValue());
                // Float division by zero does not throw: 1/0 gives Infinity and 0/0 gives NaN.
                case "bk.action.f32.Div":
                    return new FloatValue(((Number) params.get(0)).floatValue()/((Number) params.get(1)).floatValue());
                // Comparisons yield IntValue 1 for true and 0 for false; a NaN operand makes Eq,
                // Lt and Gt all return 0.
                case "bk.action.f32.Eq":
                    return new IntValue(((Number) params.get(0)).floatValue()==((Number) params.get(1)).floatValue()?1:0);
                case "bk.action.f32.Lt":
                    return new IntValue(((Number) params.get(0)).floatValue()<((Number) params.get(1)).floatValue()?1:0);
                case "bk.action.f32.Gt":
                    return new IntValue(((Number) params.get(0)).floatValue()>((Number) params.get(1)).floatValue()?1:0);
                case "bk.action.i32.Convert":
                    return new IntValue(((Number) params.get(0)).intValue());
                // int arithmetic wraps on overflow, so 2147483647 + 1 yields -2147483648.
                case "bk.action.i32.Add":
                    return new IntValue(((Number) params.get(0)).intValue()+((Number) params.get(1)).intValue());
                case "bk.action.i32.Sub":
                    return new IntValue(((Number) params.get(0)).intValue()-((Number) params.get(1)).intValue());
                case "bk.action.i32.Mul":
                    return new IntValue(((Number) params.get(0)).intValue()*((Number) params.get(1)).intValue());
                // Truncates toward zero and throws ArithmeticException on a zero divisor; -7 / 2
                // is -3, and Mod below gives -7 % 2 = -1.
                case "bk.action.i32.Div":
                    return new IntValue(((Number) params.get(0)).intValue()/((Number) params.get(1)).intValue());
                case "bk.action.i32.Mod":
                    return new IntValue(((Number) params.get(0)).intValue()%((Number) params.get(1)).intValue());
                case "bk.action.i32.Rand":
                    // Draws from the half-open range [first, second): with 3 and 7, nextInt(4)
                    // gives 0..3, shifted to 3..6. If the second is not greater than the first,
                    // nextInt throws IllegalArgumentException.
                    return new IntValue(new Random().nextInt(((Number) params.get(1)).intValue()-((Number) params.get(0)).intValue())+((Number) params.get(0)).intValue());
                case "bk.action.i32.Eq":
                    return new IntValue(((Number) params.get(0)).intValue()==((Number) params.get(1)).intValue()?1:0);
                case "bk.action.i32.Lt":
                    return new IntValue(((Number) params.get(0)).intValue()< ((Number) params.get(1)).intValue()?1:0);
                case "bk.action.i32.Gt":
                    return new IntValue(((Number) params.get(0)).intValue()> ((Number) params.get(1)).intValue()?1:0);
                // Bitwise, not logical: 6 And 3 is 2, and 6 Or 3 is 7.
                case "bk.action.i32.And":
                    return new IntValue(((Number) params.get(0)).intValue()&((Number) params.get(1)).intValue());
                case "bk.action.i32.Or":
                    return new IntValue(((Number) params.get(0)).intValue()|((Number) params.get(1)).intValue());
                // Same rules as the int cases but 64-bit; the comparisons below still return an
                // IntValue flag.
                case "bk.action.i64.Convert":
                    return new LongValue(((Number) params.get(0)).longValue());
                case "bk.action.i64.Add":
                    return new LongValue(((Number) params.get(0)).longValue()+((Number) params.get(1)).longValue());
                case "bk.action.i64.Sub":
                    return new LongValue(((Number) params.get(0)).longValue()-((Number) params.get(1)).longValue());
                case "bk.action.i64.Mul":
                    return new LongValue(((Number) params.get(0)).longValue()*((Number) params.get(1)).longValue());
                case "bk.action.i64.Div":
                    return new LongValue(((Number) params.get(0)).longValue()/((Number) params.get(1)).longValue());
                case "bk.action.i64.Lt":
                    return new IntValue(((Number) params.get(0)).longValue()< ((Number) params.get(1)).longValue()?1:0);
                case "bk.action.i64.Gt":
                    return new IntValue(((Number) params.get(0)).longValue()> ((Number) params.get(1)).longValue()?1:0);
                case "bk.action.i64.Eq":
                    return new IntValue(((Number) params.get(0)).longValue()==((Number) params.get(1)).longValue()?1:0);
                case "bk.action.array.Make":
                    return MapUtils.toValue(params);
                case "bk.action.array.Put": {
                    // Writing at exactly size() appends: with size 3, index 3 grows the list and
                    // index 1 replaces; any index outside 0..size() throws. The list is changed in
                    // place.
                    int idx = ((Number) params.get(1)).intValue();
                    ArrayList<Value> val = (ArrayList<Value>) MapUtils.unwrap(params.get(0));
                    if (val.size() == idx) {
                        val.add(params.get(2));
                    } else {
                        val.set(idx, params.get(2));
                    }
                    return VoidValue.INSTANCE;
                }
                case "bk.action.array.Remove": {
                    ArrayList<Value> val = (ArrayList<Value>) MapUtils.unwrap(params.get(0));
                    val.remove(((Number) params.get(1)).intValue());
                    return VoidValue.INSTANCE;
                }
                case "bk.action.array.Update":{
                    ArrayList<Value> val = (ArrayList<Value>) MapUtils.unwrap(params.get(0));
                    ArrayList<Value> keys = (ArrayList<Value>) MapUtils.unwrapList(params.get(1));
                    ArrayList<Value> values = (ArrayList<Value>) MapUtils.unwrapList(params.get(2));
                    // Pairs keys and values by position and sets each index in place; every index
                    // must already exist, since set never grows the list, and values needs at
                    // least as many entries as keys.
                    for(int i=0;i<keys.size();i++){
                        val.set(((Number) keys.get(i)).intValue(),values.get(i));
                    }
                    return VoidValue.INSTANCE;
                }
                case "bk.action.array.Get": {
                    ArrayList<Value> val = (ArrayList<Value>) MapUtils.unwrap(params.get(0));
                    // Returns the stored element itself, and an index out of range throws.
                    return val.get(((Number) params.get(1)).intValue());
                }
                case "bk.action.map.Make":{
                    ArrayList<Value> keys = (ArrayList<Value>) MapUtils.unwrap(params.get(0));
                    ArrayList<Value> values = (ArrayList<Value>) MapUtils.unwrap(params.get(1));
                    // Duplicate keys are allowed and the later value wins: keys [a, a] with values
                    // [1, 2] map a to 2. Lookup depends on the keys' equals and hashCode.
                    if(keys.size()==values.size()){
                        HashMap<Value,Value> ret = new HashMap<>();
                        for(int i=0;i<keys.size();i++){
                            ret.put(keys.get(i),values.get(i));
                        }
                        return MapUtils.toValue(ret);
                    }else {
                        throw new IllegalStateException("keys and values must have the same size!");
                    }
                }
                case "bk.action.map.Get": {
                    final Map<Value, Value> m = (Map<Value, Value>) MapUtils.unwrap(params.get(0));
                    final Value val = m.get(params.get(1));
                    // A missing key, or one mapped to null, comes back as VoidValue instead of
                    // null.
                    if (null == val) {
                        return VoidValue.INSTANCE;
                    }
                    return val;
                }
                case "bk.action.map.Update":{
                    final Map<Value, Value> m = (Map<Value, Value>) MapUtils.unwrap(params.get(0));
                    final Map<Value, Value> u = (Map<Value, Value>) MapUtils.unwrap(params.get(1));
                    // Merges in place: entries of the second map overwrite the same keys in the
                    // first.
                    m.putAll(u);
                    return VoidValue.INSTANCE;
                }
                case "bk.action.string.ValueOfNumber":
                    return MapUtils.toValue(((Number) params.get(0)).toString());
                case "bk.action.string.Concat": {
                    StringBuilder b = new StringBuilder();
                    // Both operands must unwrap to String, or the cast throws ClassCastException.
                    b.append((String)MapUtils.unwrap(params.get(0)));
                    b.append((String)MapUtils.unwrap(params.get(1)));
                    return MapUtils.toValue(b.toString());
                }
                case "bk.action.string.Length": {
                    return new IntValue(((String) MapUtils.unwrap(params.get(0))).length());
                }
                case "bk.action.core.Apply": {
                    // The first argument must already be a FunctionRef; the remaining values
                    // become positional arguments 0, 1, and so on of a new frame, and evaluate
                    // runs the body with the tracker bookkeeping.
                    FunctionRef ref = (FunctionRef) params.get(0);
                    ArrayList<Value> args = new ArrayList<>();
                    for(int i=1;i<params.size();i++){
                        Value val = params.get(i);
                        if(args.size()==i-1){
                            args.add(val);
                        }else {
                            throw new IllegalArgumentException("arguments have to be continuous");
                        }
                    }
                    return evaluate(ref.function,new ArgumentList(args));
                }
                case "bk.action.function.BindWithArray":{
                    ArrayList<Value> args = new ArrayList<>();
                    args.add(params.get(0));
                    Collection<Value> rest = (Collection<Value>) MapUtils.unwrap(params.get(1));
                    args.addAll(rest);
                    // Binds by building a deferred Apply call whose arguments are the target
                    // function followed by the array's elements; these are values, so evaluating
                    // the stored call later applies the target to the bound values.
                    return new FunctionRef(new FunctionCall("bk.action.core.Apply",args));
                }
                case "bk.action.core.Match":{
                    // Cases are tried in list order with equals and the first match wins; the
                    // default body runs only when none match. Bodies run in the current scope, not
                    // a new frame, so they see the caller's variables.
                    Value val = params.get(0);
                    ArrayList<Value> cases = (ArrayList<Value>) MapUtils.unwrapList(params.get(1));
                    DefaultCase defaultCase = (DefaultCase) params.get(2);
                    for(PatternCase caze:(ArrayList<PatternCase>)(ArrayList)cases){
                        if(val.equals(caze.value)){
                            return evaluateNode(caze.body,scope);
                        }
                    }
                    return evaluateNode(defaultCase.body,scope);
                }
                case "bk.action.core.Pattern":
                    // Stores the function's expression unevaluated, so a case body runs only if
                    // Match selects it.
                    return new PatternCase(params.get(0),((FunctionRef)params.get(1)).function);
                case "bk.action.core.Default":
                    return new DefaultCase(((FunctionRef)params.get(0)).function);
                default:
                    // Names not handled above go to the resolver with the evaluated arguments; a
                    // null result means no such function, and the error message carries the call
                    // name.
                    Value ret = resolver.resolve(scope,call,params);
                    if(null == ret){
                        StringBuilder builder = MessageBuilder.begin("unresolved function ");
                        builder.append(call.name);
                        throw new IllegalStateException(builder.toString());
                    }
                    return ret;
            }
        }else if(node instanceof VariableRef){
            VariableRef ref = (VariableRef) node;
            // Variables are positional: ref.index picks from the frame's argument values, and an
            // index out of range throws.
            return ((Frame)scope).args.values.get(ref.index);
        }else if(node instanceof Value){
            return (Value)node;
        }else {
            // Any other Expression kind is rejected, and the node's toString goes into the
            // message.
            throw new IllegalStateException(new StringBuilder("unknown expression: ").append(node).toString());
        }
    }
}
