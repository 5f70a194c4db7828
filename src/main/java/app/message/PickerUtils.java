package app.message;

/** Static helpers of the message pickers and composers. */
public final class PickerUtils {

    private PickerUtils() {
    }

    /** A builder of the body's template content, or of a new one, holding the template's body. */
    public static TemplateContentBuilder toContentBuilder(ContentInfoBuilder builder, MessageTemplate template) {
        RecordType record = builder.getRecord();
        TemplateContentBuilder content = record.contentCase == 2
                ? (TemplateContentBuilder) ((TemplateContent) record.content).toBuilder() : new TemplateContentBuilder();
        content.copyOnWrite();
        TemplateContent templateContent = (TemplateContent) content.instance;
        templateContent.body = template.body;
        templateContent.bitField0 |= 1;
        return content;
    }
}
