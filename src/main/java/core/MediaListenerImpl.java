/*
 * Reloads the media tab when a delete includes any message of the tab's chat.
 */
package core;

import app.message.MessageInfo;

import com.lanvedor.gallery.MediaGalleryFragment;

import java.util.Collection;

/** Loads the media tab again when messages of its chat are deleted. */
public class MediaListenerImpl implements MediaListener {

    private final MediaGalleryFragment fragment;

    public MediaListenerImpl(MediaGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessagesDeleted(Collection<MessageInfo> messages) {
        for (MessageInfo message : messages) {
            if (message.key.jid.equals(fragment.jid)) {
                // One match is enough: the tab reloads once and the loop stops, however many of
                // its messages were deleted.
                fragment.rebake(false, false);
                return;
            }
        }
    }
}
