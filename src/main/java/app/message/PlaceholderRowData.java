package app.message;

/** The data of a placeholder row: the chat, the last message's sender, and the message. */
public class PlaceholderRowData extends RowData {

    public PlaceholderRowData(ContactInfo sender, ContactInfo quoted, MessageInfo message) {
        super(sender, message, null, quoted);
    }
}
