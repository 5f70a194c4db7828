package app.message;

/** Looks up the preview of the status's link once typing paused. */
public class DelayedStatusRunnable implements Runnable {

    public final StatusWatcher watcher;
    public final String url;

    public DelayedStatusRunnable(StatusWatcher watcher, String url) {
        this.watcher = watcher;
        this.url = url;
    }

    @Override
    public void run() {
        watcher.activity.pendingRunnable = null;
        MediaLoader.query(watcher.activity.taskRunner, watcher.activity.chatJid, url, new StatusSendCallback(watcher));
    }
}
