package app.message;

/** The device's wall clock, in milliseconds. */
public class Clock {

    private static final Clock INSTANCE = new Clock();

    public static Clock getInstance() {
        return INSTANCE;
    }

    public long now() {
        return System.currentTimeMillis();
    }

    public long currentTimeMillis() {
        return now();
    }

    /** A time the server gave, as the device's clock reads it. */
    public long toLocal(long serverTime) {
        return serverTime - ServerClock.getInstance().offset;
    }
}
