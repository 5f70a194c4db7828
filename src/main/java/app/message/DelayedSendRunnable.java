package app.message;

/** Looks up the preview of the chat entry's link once typing paused. */
public class DelayedSendRunnable implements Runnable {

    public final ConversationWatcher watcher;
    public final String url;

    public DelayedSendRunnable(ConversationWatcher watcher, String url) {
        this.watcher = watcher;
        this.url = url;
    }

    @Override
    public void run() {
        watcher.conversation.pendingRunnable = null;
        MediaLoader.query(watcher.conversation.taskRunner, watcher.conversation.chatJid, url, new ConversationSendCallback(watcher));
    }
}
