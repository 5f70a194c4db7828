package app.message;

/**
 * A record of a message body; its content is a template (case 2).
 */
public final class RecordType extends FieldMessage {
    public static final RecordType DEFAULT_INSTANCE = new RecordType();
    public Object content;
    public int contentCase;

    RecordType() {
        super(DEFAULT_INSTANCE, "content@contentCase:2:TemplateContent");
    }

    @Override
    FieldMessage newInstance() {
        return new RecordType();
    }

    @Override
    MessageBuilder2 newBuilder() {
        return new RecordTypeBuilder();
    }

    /** Sets the template as the content. */
    public void applyContent(TemplateContentBuilder builder) {
        content = builder.build();
        contentCase = 2;
    }
}
