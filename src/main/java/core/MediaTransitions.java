package core;

import app.message.MessageInfo;

/** Names that tie a message's tile to its media in the viewer. */
public final class MediaTransitions {
    private MediaTransitions() {
    }

    public static String transitionName(MessageInfo message) {
        return "media-" + message.key.jid + "-" + message.key.fromMe + "-" + message.key.messageId;
    }
}
