/*
 * A long kept both in its own field and through NumberValue.
 */
package app.message;

/** A long value. */
public class LongValue extends NumberValue {
    public final long value;

    public LongValue(long value) {
        super(value);
        this.value = value;
    }
}
