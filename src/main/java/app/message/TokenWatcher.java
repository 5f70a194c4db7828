package app.message;

import com.lanvedor.FinalBackspaceAwareEntry;

/** The search entry with tokens: a final backspace highlights or removes a token. */
public class TokenWatcher extends MultiTextWatcher {

    public final FinalBackspaceAwareEntry entry;

    public TokenWatcher(FinalBackspaceAwareEntry entry) {
        this.entry = entry;
    }
}
