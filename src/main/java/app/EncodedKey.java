package app;

/** A raw 32-byte X25519 public key. */
public class EncodedKey {
    public final byte[] keyBytes;

    public EncodedKey(byte[] keyBytes) {
        this.keyBytes = keyBytes;
    }
}
