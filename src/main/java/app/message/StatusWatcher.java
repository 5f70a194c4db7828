package app.message;

import com.lanvedor.TextStatusComposerActivity;

/** The text of the text-status composer. */
public class StatusWatcher extends MultiTextWatcher {

    public final TextStatusComposerActivity activity;
    /** The last edit was a paste or a typed space: the link preview is looked up at once. */
    public boolean immediate;

    public StatusWatcher(TextStatusComposerActivity activity) {
        this.activity = activity;
    }
}
