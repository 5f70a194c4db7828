package app.message;

import android.os.SystemClock;

/**
 * The phases of one send, each timed from its creation until stopped.
 */
public final class ResultTimingSet {
    public final Timer connectTimer = new Timer();
    public final Timer loadTimer = new Timer();
    public final Timer sendTimer = new Timer();
    public final Timer startTimer = new Timer();

    public static final class Timer {
        private final long start = SystemClock.uptimeMillis();
        public long elapsed = -1;

        public void stop() {
            if (elapsed < 0) {
                elapsed = SystemClock.uptimeMillis() - start;
            }
        }
    }
}
