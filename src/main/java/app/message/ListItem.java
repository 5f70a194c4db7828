package app.message;

/**
 * A sub-message whose fields no code here names: they are kept as unknown fields.
 */
public final class ListItem extends OpaqueMessage {
    public static final ListItem DEFAULT_INSTANCE = new ListItem();

    ListItem() {
        super(DEFAULT_INSTANCE);
    }

    @Override
    OpaqueMessage newInstance() {
        return new ListItem();
    }
}
