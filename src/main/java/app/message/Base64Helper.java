/*
 * Encodes bytes as standard padded Base64 text using java.util.Base64.
 */
package app.message;

import java.util.Base64;

public final class Base64Helper {
    public static String encode(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }
}
