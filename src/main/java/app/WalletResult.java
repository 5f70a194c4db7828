package app;

/** What the server says of a wallet once its PIN is set. */
public class WalletResult {
    public String kycStatus;

    public static boolean isKycRequired(String kycStatus) {
        return "REQUIRED".equals(kycStatus);
    }
}
