package app.message;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ModeHelper {
    // The peers whose mode is on.
    public static final Set<String> enabledPeers = ConcurrentHashMap.newKeySet();

    public static boolean isEnabled(String peerId) {
        return enabledPeers.contains(peerId);
    }
}
