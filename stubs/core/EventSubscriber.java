package core;

/**
 * Stand-in for the analytics event flush to the server, which isn't rebuilt here: there is
 * nothing to send.
 */
public class EventSubscriber implements Runnable {

    public EventSubscriber(EventBus eventBus) {
    }

    @Override
    public void run() {
    }
}
