package app.message;

import com.lanvedor.jid.UserJid;

/** A chat row of its kind; see ChatRowTextFormatter for the text it gives. */
public class PaymentMessage extends ChatMessage {

    public UserJid requestSenderJid;
    public UserJid receiverJid;
    public String amountText;

    public PaymentMessage(ItemContext2 key, long timestamp, int type) {
        super(key, timestamp, type);
    }

    public UserJid getRequestSenderJid() {
        return requestSenderJid;
    }
}
