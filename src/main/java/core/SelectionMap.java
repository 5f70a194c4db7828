/*
 * Holds the selected messages by key and listens to the media cache for deletions. It drops any
 * deleted messages and tells the selection listener only when one of them was actually selected. A
 * new map can take over a previous map's entries. Each map stays registered with the cache until
 * release is called.
 */
package core;

import app.message.ItemContext2;
import app.message.MessageInfo;
import app.message.Toaster;

import java.util.Collection;
import java.util.HashMap;

/** The selected messages by key; deleted messages leave it, and the listener hears of it. */
public class SelectionMap extends HashMap<ItemContext2, MessageInfo> implements MediaListener {

    private final MediaCache mediaCache;
    private final SelectionListener listener;

    public SelectionMap(Toaster toaster, MediaCache mediaCache, SelectionMap previous, SelectionListener listener) {
        this.mediaCache = mediaCache;
        this.listener = listener;
        if (previous != null) {
            putAll(previous);
            // The old map stops listening, so only the new map reacts to later deletions.
            previous.release();
        }
        // Registering in the constructor means every map must later be released, or it keeps
        // receiving deletions.
        mediaCache.addListener(this);
    }

    public void release() {
        mediaCache.removeListener(this);
    }

    @Override
    public void onMessagesDeleted(Collection<MessageInfo> messages) {
        boolean changed = false;
        for (MessageInfo message : messages) {
            // Removing by key counts only messages that were selected; deleting unselected ones
            // leaves changed false and fires no callback.
            changed |= remove(message.key) != null;
        }
        if (changed) {
            listener.onSelectionChanged();
        }
    }
}
