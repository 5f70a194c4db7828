package app.message;

import com.lanvedor.SharedTextPreviewDialogFragment;

/** The text of the shared-text preview. */
public class SharedTextWatcher extends MultiTextWatcher {

    public final SharedTextPreviewDialogFragment fragment;
    /** The last edit was a paste or a typed space. */
    public boolean immediate;

    public SharedTextWatcher(SharedTextPreviewDialogFragment fragment) {
        this.fragment = fragment;
    }
}
