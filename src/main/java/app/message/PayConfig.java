package app.message;

/** Payments settings: when the PIN lockout ends. */
public class PayConfig {
    private static final PayConfig INSTANCE = new PayConfig();

    public static PayConfig getInstance() {
        return INSTANCE;
    }

    /** The time the PIN lockout ends, in epoch seconds; 0 for none. */
    public long getCountdownSeconds() {
        return ChunkLengthEncoder.parseLong(KeyValueStore.getInstance().get("pin_lockout_end"), 0);
    }

    public void setLockoutEnd(long epochSeconds) {
        KeyValueStore.getInstance().put("pin_lockout_end", String.valueOf(epochSeconds));
    }
}
