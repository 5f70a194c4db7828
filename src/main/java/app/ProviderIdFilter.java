package app;

/** Keeps only the provider with the given id. */
public class ProviderIdFilter implements ProviderFilter {
    public final String providerId;

    public ProviderIdFilter(String providerId) {
        this.providerId = providerId;
    }

    @Override
    public Boolean apply(PaymentProvider provider) {
        return providerId.equals(provider.id);
    }
}
