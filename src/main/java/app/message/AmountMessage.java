package app.message;

/** A chat row of its kind; see ChatRowTextFormatter for the text it gives. */
public class AmountMessage extends ChatMessage {

    public String amount;

    public AmountMessage(ItemContext2 key, long timestamp, int type) {
        super(key, timestamp, type);
    }
}
