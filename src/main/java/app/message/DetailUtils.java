package app.message;

import com.lanvedor.jid.Jid;

import java.util.ArrayList;
import java.util.List;

/** The context that an outgoing message carries: forwarded, mentions and sender. */
public final class DetailUtils {

    private DetailUtils() {
    }

    /** Whether the message has context to send: it was forwarded or mentions someone. */
    public static boolean hasDetail(MessageInfo message) {
        return message.forwarded || (message.mentionedJids != null && !message.mentionedJids.isEmpty());
    }

    /**
     * The message's context; never null. With addReplies the account is named as the sender, so
     * that a reply can quote the message.
     */
    public static DetailMessage buildDetail(MessageSettings settings, ContactManager contactManager, MessageInfo message, boolean addReplies) {
        DetailBuilder builder = (DetailBuilder) DetailMessage.DEFAULT_INSTANCE.toBuilder();
        builder.copyOnWrite();
        DetailMessage detail = (DetailMessage) builder.instance;
        if (message.forwarded) {
            detail.forwarded = true;
            detail.bitField0 |= 1;
        }
        if (message.mentionedJids != null && !message.mentionedJids.isEmpty()) {
            List<String> raws = new ArrayList<>();
            for (Object jid : message.mentionedJids) {
                raws.add(((Jid) jid).getRawString());
            }
            detail.mentions = String.join(",", raws);
            detail.bitField0 |= 2;
        }
        if (addReplies) {
            detail.participant = contactManager.selfJid.getRawString();
            detail.bitField0 |= 4;
        }
        return (DetailMessage) builder.build();
    }
}
