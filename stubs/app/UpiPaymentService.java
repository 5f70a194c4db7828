package app;

import app.message.UpiPayment;

/**
 * Stand-in for the UPI payment network (the banks' side), which can't be had here. No payment
 * goes through it: every payment is declined.
 */
public final class UpiPaymentService {
    private UpiPaymentService() {
    }

    /** Whether the payment was made: never. */
    public static boolean pay(UpiPayment payment) {
        return false;
    }
}
