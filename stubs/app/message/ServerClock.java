package app.message;

/**
 * Stand-in for the server's clock: the server tells its offset from the device's clock when the
 * app connects, which it can't here, so the offset stays 0.
 */
public class ServerClock {

    private static final ServerClock INSTANCE = new ServerClock();

    /** Server time minus device time, in milliseconds. */
    public long offset;

    public static ServerClock getInstance() {
        return INSTANCE;
    }

    public long toServerTime(long localTime) {
        return localTime + offset;
    }
}
