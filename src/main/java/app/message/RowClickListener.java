package app.message;

import android.view.View;

import com.lanvedor.Conversation;

/** Opens the row's chat; its row flashes when the list shows it again. */
public class RowClickListener implements View.OnClickListener {

    public final ChatRowBinder binder;
    public final ChatJid jid;

    public RowClickListener(ChatRowBinder binder, ChatJid jid) {
        this.binder = binder;
        this.jid = jid;
    }

    @Override
    public void onClick(View view) {
        binder.chatState.myJid = jid;
        binder.activity.startActivity(Conversation.createIntent(binder.activity, ContactStore.getInstance().getContact(jid)));
    }
}
