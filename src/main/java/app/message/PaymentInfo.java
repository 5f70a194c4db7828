package app.message;

import com.lanvedor.jid.Jid;

import java.math.BigDecimal;

/** The payment a text message carries: a request for money, or a sent payment's note. */
public class PaymentInfo {

    public boolean request;
    public Amount amount;
    public String currency;
    public TimeValue expiry;
    public Jid requestFromJid;
    public String requestId;
    public Jid requestSenderJid;

    public boolean isRequest() {
        return request;
    }

    /** An amount of money in the currency's units. */
    public static class Amount {
        public final BigDecimal value;

        public Amount(BigDecimal value) {
            this.value = value;
        }
    }
}
