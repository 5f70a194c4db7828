/*
 * Every case runs through one shared evaluator with an empty SparseArray scope, a lambda resolver
 * for host calls and a CountingCallTracker whose depth is checked after evaluation. Expressions
 * are built with the call helper, which turns short dotted names into bk.action names. Literal
 * values are passed as arguments, and results are compared as exact Value types, since an IntValue
 * and a LongValue holding the same number are unequal. Array, map and string results are read back
 * through MapUtils.unwrap to show that the built-ins change their operands in place.
 */
package app.message;

import static org.junit.Assert.*;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The evaluator's built-ins on values given to it, and the currency tables. */
@RunWith(RobolectricTestRunner.class)
public class ExpressionEvaluatorTest {
    private final CountingCallTracker tracker = new CountingCallTracker();
    /**
     * The resolver answers host.Twice by doubling its first parameter as an int. It returns null
     * for any other name, which the evaluator reports as an unresolved function, as the host.Nope
     * case expects.
     */
    private final ExpressionEvaluator evaluator = new ExpressionEvaluator(new EvalContext(new SparseArray<>(), (scope, call, params) ->
            call.name.equals("host.Twice") ? new IntValue(2 * ((Number) params.get(0)).intValue()) : null, tracker));

    private static FunctionCall call(String name, Expression... args) {
        // A dotted name not starting with host gains the bk.action. prefix, so i32.Add becomes
        // bk.action.i32.Add, while host names pass as given. The arguments are copied into a
        // mutable ArrayList.
        return new FunctionCall(name.contains(".") && !name.startsWith("host") ? "bk.action." + name : name, new ArrayList<>(Arrays.asList(args)));
    }

    private static Value str(String text) {
        return MapUtils.toValue(text);
    }

    private Value eval(Expression expression, Value... args) {
        // VariableRef indices in the expression index into these positional arguments, for example
        // VariableRef(0) reads the first value given.
        return evaluator.evaluate(expression, new ArgumentList(new ArrayList<>(Arrays.asList(args))));
    }

    @Test
    public void arithmeticAndComparisons() {
        // Integer addition wraps instead of throwing: MAX_VALUE plus 1 gives MIN_VALUE.
        assertEquals(new IntValue(Integer.MIN_VALUE), eval(call("i32.Add", new IntValue(Integer.MAX_VALUE), new IntValue(1))));
        assertEquals(new IntValue(1), eval(call("i32.Mod", new IntValue(7), new IntValue(3))));
        assertEquals(new LongValue(6_000_000_000L), eval(call("i64.Mul", new LongValue(3_000_000_000L), new LongValue(2))));
        // Float division by zero yields positive infinity, while integer division by zero below
        // throws ArithmeticException.
        assertEquals(new FloatValue(Float.POSITIVE_INFINITY), eval(call("f32.Div", new FloatValue(1), new FloatValue(0))));
        // The i64 comparison accepts an IntValue operand alongside a LongValue and answers true as
        // IntValue 1.
        assertEquals(new IntValue(1), eval(call("i64.Gt", new LongValue(5), new IntValue(4))));
        // NaN is unequal to itself, so Eq answers 0.
        assertEquals(new IntValue(0), eval(call("f32.Eq", new FloatValue(Float.NaN), new FloatValue(Float.NaN))));
        assertNotEquals(new IntValue(1), new LongValue(1));
        assertThrows(ArithmeticException.class, () -> eval(call("i32.Div", new IntValue(1), new IntValue(0))));
        // Depth is back to zero even after the call that threw.
        assertEquals(0, tracker.depth);
    }

    @Test
    public void arraysMapsAndStringsChangeInPlace() {
        // Trace: Make gives [1,2]; Put at index 2 appends, giving [1,2,3]; Put at 0 replaces,
        // giving [9,2,3]; Remove at 1 gives [9,3]; Update with indices [1] and values [8] gives
        // [9,8].
        Value list = eval(call("array.Make", new IntValue(1), new IntValue(2)));
        eval(call("array.Put", list, new IntValue(2), new IntValue(3)));
        eval(call("array.Put", list, new IntValue(0), new IntValue(9)));
        eval(call("array.Remove", list, new IntValue(1)));
        eval(call("array.Update", list, call("array.Make", new IntValue(1)), call("array.Make", new IntValue(8))));
        assertEquals(List.of(new IntValue(9), new IntValue(8)), MapUtils.unwrap(list));
        assertEquals(new IntValue(8), eval(call("array.Get", list, new IntValue(1))));

        // The key a appears twice, and the later value 2 is the one kept. A missing key answers
        // VoidValue.INSTANCE rather than null.
        Value map = eval(call("map.Make", call("array.Make", str("a"), str("a")), call("array.Make", new IntValue(1), new IntValue(2))));
        assertEquals(new IntValue(2), eval(call("map.Get", map, str("a"))));
        assertSame(VoidValue.INSTANCE, eval(call("map.Get", map, str("b"))));
        // Update merges the entries of another map into this one in place.
        eval(call("map.Update", map, call("map.Make", call("array.Make", str("b")), call("array.Make", new IntValue(5)))));
        assertEquals(new IntValue(5), ((Map<?, ?>) MapUtils.unwrap(map)).get(str("b")));
        // Key and value arrays of different lengths make map.Make throw IllegalStateException.
        assertThrows(IllegalStateException.class, () -> eval(call("map.Make", call("array.Make", str("a")), call("array.Make"))));

        // ValueOfNumber prints 2.5f as 2.5, which Concat appends to the prefix.
        assertEquals(str("n=2.5"), eval(call("string.Concat", str("n="), call("string.ValueOfNumber", new FloatValue(2.5f)))));
        assertEquals(new IntValue(3), eval(call("string.Length", str("abc"))));
    }

    @Test
    public void functionsMatchAndTheResolver() {
        // The function value subtracts argument 1 from argument 0, so applying it to 10 and 3
        // gives 7.
        FunctionRef subtract = new FunctionRef(call("i32.Sub", new VariableRef(0), new VariableRef(1)));
        assertEquals(new IntValue(7), eval(call("core.Apply", subtract, new IntValue(10), new IntValue(3))));
        // BindWithArray fixes the arguments 10 and 4 in advance, so applying the bound value with
        // no arguments gives 6.
        Value bound = eval(call("function.BindWithArray", subtract, call("array.Make", new IntValue(10), new IntValue(4))));
        assertEquals(new IntValue(6), eval(call("core.Apply", bound)));

        // Match compares argument 0 with each pattern in turn and runs the function of the first
        // match, otherwise the Default. TakeLast returns its last operand, other.
        Expression match = call("core.Match", new VariableRef(0),
                call("array.Make", call("core.Pattern", str("LINK"), new FunctionRef(str("link"))), call("core.Pattern", new IntValue(1), new FunctionRef(str("one")))),
                call("core.Default", new FunctionRef(call("core.TakeLast", str("x"), str("other")))));
        assertEquals(str("link"), eval(match, str("LINK")));
        assertEquals(str("one"), eval(match, new IntValue(1)));
        // LongValue 1 does not match the IntValue 1 pattern, so the default runs.
        assertEquals(str("other"), eval(match, new LongValue(1)));

        assertEquals(new IntValue(8), eval(call("host.Twice", new IntValue(4))));
        // A host name the resolver does not know throws, and the name appears in the message.
        IllegalStateException unknown = assertThrows(IllegalStateException.class, () -> eval(call("host.Nope")));
        assertEquals("unresolved function host.Nope", unknown.getMessage());
        assertEquals(0, tracker.depth);
    }

    @Test
    public void currencyTablesAnswerRegionsDigitsAndNumbers() {
        // Country keys are uppercase and case-sensitive, so the lowercase in finds nothing.
        assertEquals(List.of("INR"), CurrencyCodes.COUNTRY_CURRENCIES.get("IN"));
        assertEquals(2, CurrencyCodes.COUNTRY_CURRENCIES.get("PA").size());
        assertNull(CurrencyCodes.COUNTRY_CURRENCIES.get("in"));
        assertEquals(0, CurrencyCodes.MINOR_UNIT_DIGITS.get("JPY"));
        assertEquals(3, CurrencyCodes.MINOR_UNIT_DIGITS.get("BHD"));
        // USD has no entry in MINOR_UNIT_DIGITS, while JPY and BHD do.
        assertNull(CurrencyCodes.MINOR_UNIT_DIGITS.get("USD"));
        assertEquals(153, CurrencyCodes.CURRENCY_NUMERIC_CODES.get("USD"));
        assertEquals(166, CurrencyCodes.CURRENCY_NUMERIC_CODES.get("ZMW"));
    }
}
