package app.message;

import com.lanvedor.util.Log;

import java.util.ArrayList;
import java.util.List;

/** The app's analytics: events are logged and kept in order for the analytics upload. */
public class EventLogger {
    private static final EventLogger INSTANCE = new EventLogger();
    public final List<AnalyticsEvent> events = new ArrayList<>();

    public static EventLogger getInstance() {
        return INSTANCE;
    }

    public synchronized void log(AnalyticsEvent event, Object extras, boolean immediate) {
        events.add(event);
        Log.i("event: " + event);
    }

    public void logEventWithOptions(AnalyticsEvent event, Object extras, boolean immediate) {
        log(event, extras, immediate);
    }
}
