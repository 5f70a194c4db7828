/*
 * A message with two string fields that default to "".
 */
package app.message;

/**
 * The names of a shared contact.
 */
public final class NameInfo extends FieldMessage {
    public static final NameInfo DEFAULT_INSTANCE = new NameInfo();
    public static final NameInfo DEFAULT = DEFAULT_INSTANCE;
    public String displayName = "";
    public String nickname = "";

    NameInfo() {
        // The tags pair each field name with its field number: displayName is 1, nickname is 2.
        super(DEFAULT_INSTANCE, "displayName:1", "nickname:2");
    }

    @Override
    FieldMessage newInstance() {
        return new NameInfo();
    }
}
