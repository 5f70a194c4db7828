package app.message;

import com.lanvedor.Conversation;

/** The chat's entry: send button, mic and send swap, link preview. */
public class ConversationWatcher extends MultiTextWatcher {

    public final Conversation conversation;
    /** The last edit was a paste or a typed space: the link preview is looked up at once. */
    public boolean immediate;

    public ConversationWatcher(Conversation conversation) {
        this.conversation = conversation;
    }
}
