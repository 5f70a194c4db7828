/*
 * Message type with four fields. Each "name:number" string given to the superclass pairs a field
 * with its field number.
 */
package app.message;

/**
 * A labeled text: its label, text, context and priority kind.
 */
public final class ContextType extends FieldMessage {
    public static final ContextType DEFAULT_INSTANCE = new ContextType();
    /**
     * The text fields start as empty strings rather than null.
     */
    public String label = "";
    public String text = "";
    public DetailMessage header;
    public int kind;

    ContextType() {
        super(DEFAULT_INSTANCE, "label:1", "text:2", "header:3", "kind:4");
    }

    @Override
    FieldMessage newInstance() {
        return new ContextType();
    }

    @Override
    MessageBuilder2 newBuilder() {
        return new ContextBuilder();
    }
}
