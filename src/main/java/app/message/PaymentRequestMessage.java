package app.message;

/** A chat row of its kind; see ChatRowTextFormatter for the text it gives. */
public class PaymentRequestMessage extends ChatMessage {

    public ItemContext2 itemContext;
    public String timestamp;
    public String expiration;
    public String amountData;
    public String currencyData;

    public PaymentRequestMessage(ItemContext2 key, long timestamp, int type) {
        super(key, timestamp, type);
    }
}
