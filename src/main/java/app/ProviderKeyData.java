package app;

/** A provider's public key as the server gives it: the key bytes and their type ("ecc"). */
public class ProviderKeyData {
    public byte[] keyData;
    public String keyType;
}
