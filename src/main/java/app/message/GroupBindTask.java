package app.message;

/**
 * Loads the chat and its last sender's contact for one placeholder row from a single message.
 */
public class GroupBindTask extends BindTask {
   public final ContactStore repository;
   public final MessageInfo message;

   public GroupBindTask(ContactStore contactStore, MessageInfo message) {
      this.message = message;
      this.repository = contactStore;
   }

}
