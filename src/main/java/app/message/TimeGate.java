package app.message;

import android.os.SystemClock;

/**
 * Records when something last happened and tells whether that record is older than a given age.
 * callback is required.
 */
public final class TimeGate {
    public final ListenerHandle callback;
    /**
     * Zero means nothing recorded yet. Otherwise it must be a SystemClock.elapsedRealtime reading,
     * or isExpired compares different clocks.
     */
    public long lastTime;

    public TimeGate(ListenerHandle callback) {
        ParcelSupport.checkNotNull(callback);
        this.callback = callback;
    }

    // True when nothing was recorded yet or more than maxAgeMillis have passed since then.
    public final boolean isExpired(long maxAgeMillis) {
        // Exactly maxAgeMillis elapsed still counts as fresh, because the test is strictly
        // greater.
        if (lastTime == 0L || SystemClock.elapsedRealtime() - lastTime > maxAgeMillis) {
            return true;
        }

        return false;
    }
}
