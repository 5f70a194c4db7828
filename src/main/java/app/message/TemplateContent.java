package app.message;

/**
 * A business template as sent: its body and, as a oneof member (case 2), its title.
 */
public final class TemplateContent extends FieldMessage {
    public static final TemplateContent DEFAULT_INSTANCE = new TemplateContent();
    public String body = "";
    public Object title;
    public int titleCase;

    TemplateContent() {
        super(DEFAULT_INSTANCE, "body:1", "title@titleCase:2:string");
    }

    @Override
    FieldMessage newInstance() {
        return new TemplateContent();
    }

    @Override
    MessageBuilder2 newBuilder() {
        return new TemplateContentBuilder();
    }
}
