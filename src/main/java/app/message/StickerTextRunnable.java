package app.message;

/** Hands the sticker search text on once typing paused. */
public class StickerTextRunnable implements Runnable {

    public final StickerTextWatcher watcher;
    public final CharSequence text;

    public StickerTextRunnable(StickerTextWatcher watcher, CharSequence text) {
        this.watcher = watcher;
        this.text = text;
    }

    @Override
    public void run() {
        watcher.owner.query = text;
    }
}
