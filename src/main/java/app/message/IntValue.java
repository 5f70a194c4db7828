/*
 * A number value that wraps an int and also keeps it unboxed for direct reads.
 */
package app.message;

/** An int value. */
public class IntValue extends NumberValue {
    public final int value;

    public IntValue(int value) {
        super(value);
        this.value = value;
    }
}
