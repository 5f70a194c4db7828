package app.message;

/**
 * Result of RowBindTask.load. quotedMessage is null when no quoted jid was found.
 */
public class RowData {
   public final ContactInfo message;
   public final MessageInfo conversation;
   public final StatusInfo extra;
   public final ContactInfo quotedMessage;
   public RowData(ContactInfo message, MessageInfo conversation, StatusInfo extra, ContactInfo quotedMessage) {
      this.message = message;
      this.conversation = conversation;
      this.extra = extra;
      this.quotedMessage = quotedMessage;
   }
}
