package app.message;

/** A text built from a business template: the message text is its title. */
public class TemplateMessage extends TextMessage {

    public MessageTemplate template;

    public TemplateMessage(ItemContext2 key, long timestamp) {
        super(key, timestamp);
    }

    public TemplateMessage(TemplateMessage other, ItemContext2 key, long timestamp, boolean forwarded) {
        super(other, key, timestamp, forwarded);
        template = other.template;
    }

    /** The title and the body on separate lines, or the body alone without a title. */
    public String getTemplateText() {
        String title = getMessageText();
        return title == null || title.isEmpty() ? template.body : title + "\n" + template.body;
    }
}
