/*
 * Preview callback that passes each fetched link preview to the watcher's conversation through
 * setSearchResult.
 */
package app.message;

/** Shows a fetched preview in the chat. */
public class ConversationSendCallback implements PreviewCallback {

    public final ConversationWatcher watcher;

    public ConversationSendCallback(ConversationWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void onResult(LinkPreview preview) {
        watcher.conversation.setSearchResult(preview);
    }
}
