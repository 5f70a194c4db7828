package app.message;

/**
 * Result of RowBindTask.load. lastSender is null when no sender jid was found.
 */
public class RowData {
   public final ContactInfo chat;
   public final MessageInfo lastMessage;
   public final StatusInfo status;
   public final ContactInfo lastSender;
   public RowData(ContactInfo chat, MessageInfo lastMessage, StatusInfo status, ContactInfo lastSender) {
      this.chat = chat;
      this.lastMessage = lastMessage;
      this.status = status;
      this.lastSender = lastSender;
   }
}
