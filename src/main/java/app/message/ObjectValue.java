package app.message;

import java.util.Objects;

/** A string, list or map as a value; equal to another holding an equal object. */
public class ObjectValue implements Value {
    public final Object value;

    public ObjectValue(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ObjectValue && Objects.equals(((ObjectValue) other).value, value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
