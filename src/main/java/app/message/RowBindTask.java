/*
 * Carries the chat jid and the binder that BindTask.load reads through to build RowData for a full
 * chat row.
 */
package app.message;

public class RowBindTask extends BindTask {
   public final ChatJid jid;
   public final ChatRowBinder binder;

   public RowBindTask(ChatRowBinder binder, ChatJid jid) {
      this.binder = binder;
      this.jid = jid;
   }
}
