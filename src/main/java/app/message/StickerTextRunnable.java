package app.message;

/**
 * Filters the stickers by the text once typing paused: no text shows them all, else the tags that
 * StickerManager finds for its words.
 */
public class StickerTextRunnable implements Runnable {

    public final StickerTextWatcher watcher;
    public final CharSequence text;

    public StickerTextRunnable(StickerTextWatcher watcher, CharSequence text) {
        this.watcher = watcher;
        this.text = text;
    }

    @Override
    public void run() {
        watcher.owner.query = text.toString();
        if (text.toString().trim().isEmpty()) {
            watcher.owner.allowedTags = null;
            watcher.owner.refreshStickerList();
        } else {
            watcher.owner.stickerManager.findTags(text, watcher.owner);
        }
    }
}
