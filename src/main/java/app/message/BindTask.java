package app.message;

import java.util.concurrent.Callable;

/**
 * call() checks for cancellation both before and after load, and throws TaskCancelledException
 * rather than return data for a row that was cancelled.
 */
public abstract class BindTask implements Callable {
   public final CancellationToken cancellation = new CancellationToken();

   @Override
   public final Object call() {
      if (!this.cancellation.isCancelled()) {
         Object result = this.load();
         if (!this.cancellation.isCancelled()) {
            return result;
         }
      }
      throw new TaskCancelledException();
   }

   /**
    * Dispatches on the subclass. Any subclass other than GroupBindTask is cast to RowBindTask and
    * fails with ClassCastException if it is not one.
    */
   public Object load() {
      if (this instanceof GroupBindTask) {
         GroupBindTask task = (GroupBindTask) this;
         ChatJid senderJid = task.message.key.jid;
         // The message key must carry a jid.
         Preconditions.checkNotNull(senderJid);
         ContactInfo sender = task.repository.getContactInfo(senderJid);
         this.cancellation.begin();
         ChatJid quotedJid = PickerUtils.findJid(task.message, sender);
         // The quoted contact stays null when no jid is found.
         ContactInfo quoted = quotedJid == null ? null : task.repository.getContactInfo(quotedJid);
         return new PlaceholderRowData(sender, quoted, task.message);
      }

      RowBindTask task = (RowBindTask) this;
      ContactInfo msg = task.binder.chatRepository.getContactInfo(task.jid);
      MessageInfo parent = task.binder.typingTracker.getMessageInfo(task.jid);
      StatusInfo extra = task.binder.chatLock.getStatus(task.jid);
      ChatJid quotedJid = PickerUtils.findJid(parent, msg);
      ContactInfo quoted = quotedJid == null ? null : task.binder.chatRepository.getContactInfo(quotedJid);
      this.cancellation.begin();
      return new RowData(msg, parent, extra, quoted);
   }
}
