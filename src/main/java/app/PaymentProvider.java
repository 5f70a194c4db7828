/*
 * Builds a provider record from one server node by copying named attributes into public fields.
 */
package app;

/** A wallet provider as the server lists it. */
public class PaymentProvider {
    public String id;
    public String name;
    public String iconUrl;
    public String fallbackIconUrl;
    public String resetPinLink;
    public String kycFaqLink;
    public String mothersNameRequired;

    /**
     * Each field gets the attribute's string, or null when the node lacks it. mothersNameRequired
     * stays a string and is not parsed as a boolean.
     */
    public static PaymentProvider of(ProtocolNode node) {
        PaymentProvider provider = new PaymentProvider();
        provider.id = node.getAttribute("id");
        provider.name = node.getAttribute("name");
        provider.iconUrl = node.getAttribute("icon");
        provider.fallbackIconUrl = node.getAttribute("fallback-icon");
        provider.resetPinLink = node.getAttribute("reset-pin-link");
        provider.kycFaqLink = node.getAttribute("kyc-faq-link");
        provider.mothersNameRequired = node.getAttribute("mothers-name-required");
        return provider;
    }
}
