package app.message;

import com.lanvedor.Conversation;

/** The chat's entry: the composing state the chat is sent. */
public class ConversationSendWatcher extends MultiTextWatcher {

    public final Conversation conversation;

    public ConversationSendWatcher(Conversation conversation) {
        this.conversation = conversation;
    }
}
