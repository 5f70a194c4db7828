/*
 * One list item with a single field, info, declared to the base class as field 1 in its schema
 * string.
 */
package app.message;

/**
 * One item of a list message.
 */
public final class ListItem extends FieldMessage {
    public static final ListItem DEFAULT_INSTANCE = new ListItem();
    public ListItemInfo info;

    ListItem() {
        super(DEFAULT_INSTANCE, "info:1");
    }

    @Override
    FieldMessage newInstance() {
        return new ListItem();
    }
}
