/*
 * Copies the value, cast to String, into the item's text and returns true. A non-String value
 * throws ClassCastException.
 */
package app.message;

public final class StringFieldApplier implements ResponseApplier {
    private final ResponseSource source;

    public StringFieldApplier(ResponseSource responseSource) {
        source = responseSource;
    }

    @Override
    public final boolean apply(Object value, ResponseBuilder builder, ItemContext item) {
        item.text = (String)value;
        return true;
    }
}
