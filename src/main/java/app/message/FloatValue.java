/*
 * A number value that wraps a float and also keeps it unboxed for direct reads.
 */
package app.message;

/** A float value. */
public class FloatValue extends NumberValue {
    public final float value;

    public FloatValue(float value) {
        super(value);
        this.value = value;
    }
}
