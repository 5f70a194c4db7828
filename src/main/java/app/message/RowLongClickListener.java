/*
 * On a long press, toggles the chat in the shared selection and then asks the host to rebind its
 * rows.
 */
package app.message;

import android.view.View;

/** Selects the row's chat, or takes it out of the selection. */
public class RowLongClickListener implements View.OnLongClickListener {

    public final ChatRowBinder binder;
    public final ChatJid jid;

    public RowLongClickListener(ChatRowBinder binder, ChatJid jid) {
        this.binder = binder;
        this.jid = jid;
    }

    @Override
    public boolean onLongClick(View view) {
        // remove returns false when the jid was not selected, so one call both tests for the jid
        // and deselects it.
        if (!binder.chatState.getSelectedJids().remove(jid)) {
            binder.chatState.getSelectedJids().add(jid);
        }
        binder.host.onRowsChanged();
        // Returning true consumes the long press.
        return true;
    }
}
