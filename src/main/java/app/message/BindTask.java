/*
 * Loads, off the UI path, the data for one conversation-list row. call wraps load between two
 * cancellation checks and throws TaskCancelledException instead of returning a result. load
 * branches on the concrete subclass. A GroupBindTask reads the chat and sender contacts for its
 * single message into PlaceholderRowData. Any other instance is cast to RowBindTask and reads the
 * contact, last message, status and sender through its binder into RowData.
 */
package app.message;

import java.util.concurrent.Callable;

public abstract class BindTask implements Callable {
   public final CancellationToken cancellation = new CancellationToken();

   @Override
   public final Object call() {
      if (!this.cancellation.isCancelled()) {
         Object result = this.load();
         // The second check covers a cancel that arrives while load runs, so that result is
         // discarded too.
         if (!this.cancellation.isCancelled()) {
            return result;
         }
      }
      throw new TaskCancelledException();
   }

   public Object load() {
      if (this instanceof GroupBindTask) {
         GroupBindTask task = (GroupBindTask) this;
         ChatJid chatJid = task.message.key.jid;
         Preconditions.checkNotNull(chatJid);
         ContactInfo chat = task.repository.getContactInfo(chatJid);
         this.cancellation.begin();
         ChatJid senderJid = PickerUtils.findJid(task.message, chat);
         // The sender contact stays null when no jid is found.
         ContactInfo lastSender = senderJid == null ? null : task.repository.getContactInfo(senderJid);
         return new PlaceholderRowData(chat, lastSender, task.message);
      }

      RowBindTask task = (RowBindTask) this;
      ContactInfo chat = task.binder.chatRepository.getContactInfo(task.jid);
      MessageInfo lastMessage = task.binder.typingTracker.getMessageInfo(task.jid);
      StatusInfo status = task.binder.chatLock.getStatus(task.jid);
      ChatJid senderJid = PickerUtils.findJid(lastMessage, chat);
      ContactInfo lastSender = senderJid == null ? null : task.binder.chatRepository.getContactInfo(senderJid);
      this.cancellation.begin();
      return new RowData(chat, lastMessage, status, lastSender);
   }
}
