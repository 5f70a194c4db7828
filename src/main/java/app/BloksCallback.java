package app;

import java.util.Map;

/** Where a screen action reports back: an event, with or without parameters. */
public interface BloksCallback {
    void onEvent(String event);

    void onEventWithParams(String event, Map<String, String> params);
}
