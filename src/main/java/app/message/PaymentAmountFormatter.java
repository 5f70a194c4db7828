package app.message;

import android.util.Pair;

import com.lanvedor.R;

import java.math.BigDecimal;
import java.math.MathContext;

/** Texts of payment amounts. */
public class PaymentAmountFormatter {

    private static final PaymentAmountFormatter INSTANCE = new PaymentAmountFormatter();

    public static PaymentAmountFormatter getInstance() {
        return INSTANCE;
    }

    /**
     * The text of a payment request: who asked whom for the amount, which is given in units of
     * 1/factor of the currency. A request past its expiry time gives an empty text.
     */
    public String formatRequestText(boolean fromMe, String receiverName, String senderName, int status, int amount,
                                    long timestamp, long expiry, String currency, int factor) {
        if (expiry > 0 && timestamp > expiry) {
            return "";
        }
        String value = currency + " " + new BigDecimal(amount).divide(new BigDecimal(factor), MathContext.DECIMAL64).toPlainString();
        ResourceProvider strings = ResourceProvider.getInstance();
        return fromMe ? strings.getString(R.string.payment_request_sent_text, receiverName, value)
                : strings.getString(R.string.payment_request_received_text, senderName, value);
    }

    /** A transaction's detail, "count;text": the count that picks the plural and its text. */
    public Pair<Integer, String> parseAmount(String amountInfo) {
        int separator = amountInfo == null ? -1 : amountInfo.indexOf(';');
        if (separator < 0) {
            return null;
        }
        int count = ChunkLengthEncoder.parseInt(amountInfo.substring(0, separator), -1);
        return count < 0 ? null : Pair.create(count, amountInfo.substring(separator + 1));
    }
}
