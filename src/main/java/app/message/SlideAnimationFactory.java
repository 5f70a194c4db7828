package app.message;

import app.EncodedKey;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.X509EncodedKeySpec;
import javax.crypto.KeyAgreement;

/** Animation and key helpers. */
public final class SlideAnimationFactory {
    private static final byte[] X25519_PREFIX = {0x30, 0x2a, 0x30, 0x05, 0x06, 0x03, 0x2b, 0x65, 0x6e, 0x03, 0x21, 0x00};

    private SlideAnimationFactory() {
    }

    /** The X25519 secret of the own private key and the other side's raw public key. */
    public static byte[] computeSharedSecret(EncodedKey publicKey, PrivateKey privateKey) {
        try {
            byte[] encoded = new byte[X25519_PREFIX.length + 32];
            System.arraycopy(X25519_PREFIX, 0, encoded, 0, X25519_PREFIX.length);
            System.arraycopy(publicKey.keyBytes, 0, encoded, X25519_PREFIX.length, 32);
            KeyAgreement agreement = KeyAgreement.getInstance("X25519");
            agreement.init(privateKey);
            agreement.doPhase(KeyFactory.getInstance("X25519", agreement.getProvider()).generatePublic(new X509EncodedKeySpec(encoded)), true);
            return agreement.generateSecret();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
