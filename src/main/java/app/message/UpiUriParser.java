package app.message;

import android.net.Uri;

import java.math.BigDecimal;

/**
 * Reads a "upi://pay" link: the payee address "pa" (name@handle) is required; an amount "am" must
 * be a positive number with no more decimals than its currency "cu" (INR when absent) has.
 */
public final class UpiUriParser {
    private UpiUriParser() {
    }

    /** The payment, or null for no link or one that isn't a valid payment link. */
    public static UpiPayment parse(Uri uri) {
        if (uri == null || !"upi".equalsIgnoreCase(uri.getScheme()) || !"pay".equalsIgnoreCase(uri.getHost())) {
            return null;
        }
        UpiPayment payment = new UpiPayment();
        payment.payeeAddress = uri.getQueryParameter("pa");
        payment.payeeName = uri.getQueryParameter("pn");
        payment.amount = uri.getQueryParameter("am");
        payment.currency = uri.getQueryParameter("cu") == null ? "INR" : uri.getQueryParameter("cu");
        payment.note = uri.getQueryParameter("tn");
        if (payment.payeeAddress == null || !payment.payeeAddress.matches("[\\w.\\-]+@[\\w.\\-]+")
                || !CurrencyCodes.CURRENCY_NUMERIC_CODES.containsKey(payment.currency)) {
            return null;
        }
        if (payment.amount != null) {
            Integer digits = (Integer) CurrencyCodes.MINOR_UNIT_DIGITS.get(payment.currency);
            try {
                BigDecimal amount = new BigDecimal(payment.amount);
                if (amount.signum() <= 0 || amount.scale() > (digits == null ? 2 : digits)) {
                    return null;
                }
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return payment;
    }
}
