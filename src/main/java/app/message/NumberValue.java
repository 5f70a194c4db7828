/*
 * Wraps a Number and forwards every Number conversion and toString to it.
 */
package app.message;

/** A number value; equal to another value of its class that holds the same number. */
public abstract class NumberValue extends Number implements Value {
    private final Number number;

    NumberValue(Number number) {
        this.number = number;
    }

    @Override
    public int intValue() {
        return number.intValue();
    }

    @Override
    public long longValue() {
        return number.longValue();
    }

    @Override
    public float floatValue() {
        return number.floatValue();
    }

    @Override
    public double doubleValue() {
        return number.doubleValue();
    }

    @Override
    public boolean equals(Object other) {
        // Both the class and the wrapped number's class must match. So the same subclass wrapping
        // Integer 1 and Long 1 is unequal, because Integer.equals(Long) is false.
        return other != null && other.getClass() == getClass() && number.equals(((NumberValue) other).number);
    }

    @Override
    public int hashCode() {
        // Uses the number's hash, so values that are equal get the same hash.
        return number.hashCode();
    }

    @Override
    public String toString() {
        return number.toString();
    }
}
