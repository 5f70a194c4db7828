package app;

/** Which providers a list shows. */
public interface ProviderFilter {
    Boolean apply(PaymentProvider provider);
}
