package app.message;

/** A chat row of its kind; see ChatRowTextFormatter for the text it gives. */
public class PaymentTransactionMessage extends ChatMessage {

    public String durationText;
    public String amountLabel;
    public String transactionText;
    public String amountInfo;

    public PaymentTransactionMessage(ItemContext2 key, long timestamp, int type) {
        super(key, timestamp, type);
    }
}
