/*
 * Copies a response's id to the item and its status and type to the builder, and adds its payload
 * to the builder's session when one exists. It returns true either way.
 */
package app.message;

public final class TextFieldApplier implements ResponseApplier {
    private final ResponseSource source;

    public TextFieldApplier(ResponseSource responseSource) {
        source = responseSource;
    }

    @Override
    public final boolean apply(Object value, ResponseBuilder builder, ItemContext item) {
        ResponseDataA data = (ResponseDataA)value;
        item.itemId = data.id;
        builder.status = data.status;
        builder.type = data.type;
        if(builder.getSession() != null) {
            builder.getSession().addItem(data.payload);
            return true;
        }
        return true;
    }
}
