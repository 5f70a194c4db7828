/*
 * Builder for TemplateContent messages, based on its shared default instance.
 */
package app.message;

public final class TemplateContentBuilder extends MessageBuilder2 {
    public TemplateContentBuilder() {
        super(TemplateContent.DEFAULT_INSTANCE);
    }
}
