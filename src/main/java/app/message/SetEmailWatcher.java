package app.message;

import com.lanvedor.twofactor.SetEmailFragment;

/** The e-mail field of the two-step verification screen. */
public class SetEmailWatcher extends MultiTextWatcher {

    public final SetEmailFragment fragment;

    public SetEmailWatcher(SetEmailFragment fragment) {
        this.fragment = fragment;
    }
}
