package app.message;

/** The data of a placeholder row: the chat, the last message's sender, and the message. */
public class PlaceholderRowData extends RowData {

    public PlaceholderRowData(ContactInfo chat, ContactInfo lastSender, MessageInfo message) {
        super(chat, message, null, lastSender);
    }
}
