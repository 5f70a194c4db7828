package app;

/** The secret shared with a provider, and the own public key and time that go with it. */
public class ProviderKey {
    public final byte[] sharedSecret;
    public final String keyType;
    public final byte[] publicKey;
    public final long timestampMs;

    public ProviderKey(byte[] sharedSecret, String keyType, byte[] publicKey, long timestampMs) {
        this.sharedSecret = sharedSecret;
        this.keyType = keyType;
        this.publicKey = publicKey;
        this.timestampMs = timestampMs;
    }
}
