package app.message;

/**
 * Applies one response value to a message and its item.
 */
public interface ResponseApplier {
    boolean apply(Object value, ResponseBuilder builder, ItemContext item);
}
