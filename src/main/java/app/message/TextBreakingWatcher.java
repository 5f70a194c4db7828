package app.message;

import com.lanvedor.Conversation;

/** The chat's search text: its words are highlighted in the list. */
public class TextBreakingWatcher extends MultiTextWatcher {

    public final Conversation conversation;

    public TextBreakingWatcher(Conversation conversation) {
        this.conversation = conversation;
    }
}
