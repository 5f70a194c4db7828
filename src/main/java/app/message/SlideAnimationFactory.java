/*
 * Holds two static helpers: an X25519 key agreement and the call slider's hint animation.
 * computeSharedSecret puts a fixed prefix before the peer's 32 raw key bytes and parses the result
 * as an X.509 key spec. It uses a KeyFactory from the same provider as the agreement and runs the
 * agreement's single phase with the own private key. createAnimation runs a vertical nudge
 * together with a fade.
 */
package app.message;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import app.EncodedKey;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.X509EncodedKeySpec;
import javax.crypto.KeyAgreement;

/** The call slider's hint animation, and the key agreement of the payments' KYC upload. */
public final class SlideAnimationFactory {
    /**
     * A fixed prefix placed before the 32 raw key bytes; its length plus 32 sizes the encoded
     * buffer.
     */
    private static final byte[] X25519_PREFIX = {0x30, 0x2a, 0x30, 0x05, 0x06, 0x03, 0x2b, 0x65, 0x6e, 0x03, 0x21, 0x00};

    private SlideAnimationFactory() {
    }

    /** The X25519 secret of the own private key and the other side's raw public key. */
    public static byte[] computeSharedSecret(EncodedKey publicKey, PrivateKey privateKey) {
        try {
            byte[] encoded = new byte[X25519_PREFIX.length + 32];
            System.arraycopy(X25519_PREFIX, 0, encoded, 0, X25519_PREFIX.length);
            // Only the first 32 bytes of keyBytes are used. A shorter array throws
            // IndexOutOfBoundsException, which the catch below does not cover.
            System.arraycopy(publicKey.keyBytes, 0, encoded, X25519_PREFIX.length, 32);
            KeyAgreement agreement = KeyAgreement.getInstance("X25519");
            agreement.init(privateKey);
            // The KeyFactory comes from the agreement's provider so the parsed key suits that
            // provider's init. true marks this as the last phase, and X25519 needs only one.
            agreement.doPhase(KeyFactory.getInstance("X25519", agreement.getProvider()).generatePublic(new X509EncodedKeySpec(encoded)), true);
            return agreement.generateSecret();
        } catch (GeneralSecurityException e) {
            // Any failure in the lookup, init or parsing becomes an unchecked
            // IllegalStateException, so callers handle no checked exception.
            throw new IllegalStateException(e);
        }
    }

    public static AnimationSet createAnimation(View view) {
        // true makes both animations share the set's interpolator, so the nudge and the fade stay
        // in step.
        AnimationSet set = new AnimationSet(true);
        // Moves the view up by a sixth of its current height, e.g. 120 px gives -20 px; a view not
        // yet laid out has height 0 and does not move.
        TranslateAnimation nudge = new TranslateAnimation(0, 0, 0, -view.getHeight() / 6f);
        nudge.setDuration(400);
        // Three repeats with REVERSE make four 400 ms passes (up, down, up, down), 1.6 s in all,
        // ending where the view started.
        nudge.setRepeatCount(3);
        nudge.setRepeatMode(TranslateAnimation.REVERSE);
        set.addAnimation(nudge);
        // The alpha dips to 0.6 on the same timing as the nudge.
        AlphaAnimation pulse = new AlphaAnimation(1f, .6f);
        pulse.setDuration(400);
        pulse.setRepeatCount(3);
        pulse.setRepeatMode(AlphaAnimation.REVERSE);
        set.addAnimation(pulse);
        return set;
    }
}
