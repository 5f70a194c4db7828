package app.message;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ModeHelper {
    // The peers whose mode is on.
    public static final Set<String> enabledPeers = ConcurrentHashMap.newKeySet();

    /**
     * The mode's code is its unsigned byte value.
     */
    public static int toCode(byte mode) {
        return mode & 0xff;
    }

    public static boolean isEnabled(String peerId) {
        return enabledPeers.contains(peerId);
    }
}
