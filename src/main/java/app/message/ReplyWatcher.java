/*
 * Links a reply screen's text watching to that activity and to a component holder, both fixed at
 * construction.
 */
package app.message;

import com.lanvedor.MessageReplyActivity;

/** The reply to a message. */
public class ReplyWatcher extends MultiTextWatcher {

    public final MessageReplyActivity activity;
    public final ComponentHolder registry;

    public ReplyWatcher(MessageReplyActivity activity, ComponentHolder registry) {
        this.activity = activity;
        this.registry = registry;
    }
}
