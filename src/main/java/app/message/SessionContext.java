package app.message;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The send settings and the sequence that picks the setting in force.
 */
public final class SessionContext {
    public final Sequence sequence = new Sequence();
    public byte[] settings = new byte[0];

    public static final class Sequence {
        private final AtomicInteger last = new AtomicInteger();

        // The current id, or the next one when advance is set.
        public int nextId(boolean advance) {
            return advance ? last.incrementAndGet() : last.get();
        }
    }
}
