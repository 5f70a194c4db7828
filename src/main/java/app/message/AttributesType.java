package app.message;

/**
 * A payment request: its note, currency, amount in thousandths, who is asked, and expiry in seconds.
 */
public final class AttributesType extends FieldMessage {
    public static final AttributesType DEFAULT_INSTANCE = new AttributesType();
    public MessageBody note;
    public String currency = "";
    public long amount;
    public String requestFrom = "";
    public long expiry;

    AttributesType() {
        super(DEFAULT_INSTANCE, "note:1", "currency:2", "amount:3", "requestFrom:4", "expiry:5");
    }

    @Override
    FieldMessage newInstance() {
        return new AttributesType();
    }

    @Override
    MessageBuilder2 newBuilder() {
        return new AttributesBuilder();
    }
}
