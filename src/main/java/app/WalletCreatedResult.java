package app;

/** A wallet created or linked: its provider and credential. */
public class WalletCreatedResult extends WalletResult {
    public String providerId;
    public String credentialId;
}
