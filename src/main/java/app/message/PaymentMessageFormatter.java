/*
 * Gathers the singletons used to build payment row texts, so callers reach them all through one
 * instance.
 */
package app.message;

/** The services that payment rows' texts are made with. */
public class PaymentMessageFormatter {

    private static final PaymentMessageFormatter INSTANCE = new PaymentMessageFormatter();
    /**
     * Each field is set once, from its class's getInstance, when INSTANCE is constructed during
     * class initialization.
     */
    public final PaymentAmountFormatter amountFormatter = PaymentAmountFormatter.getInstance();
    public final ResourceProvider strings = ResourceProvider.getInstance();
    public final ContactManager contactChecker = ContactManager.getInstance();
    public final NameResolver nameResolver = NameResolver.getInstance();
    public final ContactStore contactStore = ContactStore.getInstance();

    public static PaymentMessageFormatter getInstance() {
        return INSTANCE;
    }
}
