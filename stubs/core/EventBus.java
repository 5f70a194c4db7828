package core;

/**
 * Stand-in for the analytics event queue, which isn't rebuilt here: it holds no events.
 */
public class EventBus {

    private static final EventBus INSTANCE = new EventBus();

    public static EventBus getInstance() {
        return INSTANCE;
    }
}
