package app.message;

import android.app.Activity;
import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;

import com.lanvedor.R;
import com.lanvedor.conversationslist.ViewHolder;

import java.text.DateFormat;

/** Binds the parts a chat row and a placeholder row share: the last message, its time and tick. */
public abstract class RowBinderBase {

    public final ViewHolder rowHolder;
    public final Context context;
    public final Activity activity;
    public final RowHost host;
    public final Clock clock;
    public final ContactManager contactManager;
    public final NameResolver nameResolver;
    public final ResourceProvider resources;
    public final ChatRowTextFormatter textFormatter;

    public RowBinderBase(ViewHolder holder, Context context, Activity activity, RowHost host, Clock clock,
                         ChatEventHandler eventHandler, ContactManager contactManager, MessageSettings messageSettings,
                         SearchConfig searchConfig, PaymentAmountFormatter paymentAmountFormatter, RowOptions rowOptions,
                         NameResolver nameResolver, ResourceProvider resources, ActionHandler actionHandler,
                         ChatRowTextFormatter textFormatter, ChatState chatState) {
        this.rowHolder = holder;
        this.context = context;
        this.activity = activity;
        this.host = host;
        this.clock = clock;
        this.contactManager = contactManager;
        this.nameResolver = nameResolver;
        this.resources = resources;
        this.textFormatter = textFormatter;
    }

    /**
     * The message's one-line text: system rows through ChatRowTextFormatter, a document or GIF its
     * description or label, others their text, after the sender's short name when the row names one
     * (a group's last message). Then the time, and the sent tick for the account's own messages.
     */
    public void bindContent(MessageInfo message, ContactInfo chat, ContactInfo lastSender) {
        if (message == null) {
            rowHolder.messageText.setText(null);
            rowHolder.timeView.setText(null);
            rowHolder.statusIcon.setVisibility(View.GONE);
            return;
        }
        String text = getText(textFormatter, resources, message);
        if (!(message instanceof ChatMessage) && lastSender != null) {
            String sender = contactManager.isMyJid(lastSender.jid) ? resources.getString(R.string.you) : nameResolver.getShortName(lastSender);
            text = sender + ": " + text;
        }
        rowHolder.messageText.setText(text);
        rowHolder.timeView.setText(message.time == 0 ? null
                : DateUtils.formatSameDayTime(message.time, clock.now(), DateFormat.SHORT, DateFormat.SHORT));
        rowHolder.statusIcon.setVisibility(message.key.fromMe && !(message instanceof ChatMessage) ? View.VISIBLE : View.GONE);
    }

    /**
     * The text a row shows for the message: a system row's through the formatter, a document's or a
     * GIF's label, else its own.
     */
    public static String getText(ChatRowTextFormatter textFormatter, ResourceProvider resources, MessageInfo message) {
        return message instanceof ChatMessage ? textFormatter.getMessageText((ChatMessage) message, true)
                : message instanceof DocumentItem ? ((DocumentItem) message).getDescription(resources)
                : message instanceof GifItem ? ((GifItem) message).getLabel(resources) : message.getText();
    }
}
