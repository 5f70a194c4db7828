package app.message;

import java.util.ArrayList;
import java.util.List;

/**
 * The sessions registered to receive payloads.
 */
public final class ResponseRegistry {
    public final List<ResponseSessionB> sessions = new ArrayList<>();

    public void register(ResponseSessionB session) {
        sessions.add(session);
    }
}
