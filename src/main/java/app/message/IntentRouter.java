package app.message;

/** Decides where a payment link goes, by the account's state. */
public class IntentRouter {
    public final PaymentsManager paymentsManager;

    public IntentRouter(PaymentsManager paymentsManager) {
        this.paymentsManager = paymentsManager;
    }
}
