package app.message;

/** Shows a fetched preview in the text-status composer. */
public class StatusSendCallback implements PreviewCallback {

    public final StatusWatcher watcher;

    public StatusSendCallback(StatusWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void onResult(LinkPreview preview) {
        watcher.activity.setSearchResult(preview);
    }
}
