/*
 * Generates an X25519 key pair with the platform KeyPairGenerator and keeps the private key beside
 * the raw public key.
 */
package app;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.util.Arrays;

/** A fresh X25519 key pair; the public key as its raw 32 bytes. */
public class EccParams {
    public final PrivateKey privateKey;
    public final EncodedKey publicKey;

    public EccParams(PrivateKey privateKey, EncodedKey publicKey) {
        this.privateKey = privateKey;
        this.publicKey = publicKey;
    }

    public static EccParams generate() {
        try {
            KeyPair pair = KeyPairGenerator.getInstance("X25519").generateKeyPair();
            byte[] encoded = pair.getPublic().getEncoded();
            // getEncoded returns the X.509 form, whose last 32 bytes are the raw key; in the usual
            // 44-byte encoding, that is bytes 12 to 43.
            return new EccParams(pair.getPrivate(), new EncodedKey(Arrays.copyOfRange(encoded, encoded.length - 32, encoded.length)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
