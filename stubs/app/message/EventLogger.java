package app.message;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the analytics upload: the events are kept in memory, in order, instead of being
 * sent to the analytics server.
 */
public class EventLogger {

    private static final EventLogger INSTANCE = new EventLogger();

    public final List<Object> events = new ArrayList<>();

    public static EventLogger getInstance() {
        return INSTANCE;
    }

    public synchronized void logEventWithOptions(Object event, Object options, boolean immediate) {
        events.add(event);
    }

    public void log(Object event, Object options, boolean immediate) {
        logEventWithOptions(event, options, immediate);
    }

    public synchronized void logEvent(Object event, int samplingRate) {
        events.add(event);
    }

    /** Tags the event for the upload; the stand-in uploads nothing. */
    public static void tagEvent(Object event, String tag) {
    }
}
