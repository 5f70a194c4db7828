package app.message;

import android.content.Intent;
import android.view.View;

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
        binder.activity.startActivity(new Intent().setClassName(binder.activity, "com.lanvedor.Conversation").putExtra("jid", jid.getRawString()));
    }
}
