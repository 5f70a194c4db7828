/*
 * Keeps a list of listeners and passes each batch of deleted messages to every listener, in the
 * order they were added.
 */
package core;

import app.message.MessageInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Tells its listeners about deleted messages. */
public class MediaCache {

    public static final MediaCache INSTANCE = new MediaCache();
    private final List<MediaListener> listeners = new ArrayList<>();

    public static MediaCache getInstance() {
        return INSTANCE;
    }

    public void addListener(MediaListener listener) {
        // Duplicates are kept, so a listener added twice is told twice.
        listeners.add(listener);
    }

    public void removeListener(MediaListener listener) {
        listeners.remove(listener);
    }

    public void notifyDeleted(Collection<MessageInfo> messages) {
        // Iterating over a copy lets a listener add or remove listeners during the call without a
        // ConcurrentModificationException.
        for (MediaListener listener : new ArrayList<>(listeners)) {
            listener.onMessagesDeleted(messages);
        }
    }
}
