package app.message;

/** Wraps strings, lists and maps as values and back; the list or map itself is kept, not copied. */
public final class MapUtils {

    private MapUtils() {
    }

    public static Value toValue(Object object) {
        return new ObjectValue(object);
    }

    public static Object unwrap(Value value) {
        return ((ObjectValue) value).value;
    }

    public static Object unwrapList(Value value) {
        return unwrap(value);
    }
}
