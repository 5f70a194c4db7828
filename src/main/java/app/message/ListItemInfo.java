/*
 * The identity of a list item: one int id, declared to the base class as field 1 in its schema
 * string.
 */
package app.message;

/**
 * The identity of a list item.
 */
public final class ListItemInfo extends FieldMessage {
    public static final ListItemInfo DEFAULT_INSTANCE = new ListItemInfo();
    public int id;

    ListItemInfo() {
        super(DEFAULT_INSTANCE, "id:1");
    }

    @Override
    FieldMessage newInstance() {
        return new ListItemInfo();
    }
}
