package app.message;

import android.content.Context;

/** Predicates on message kinds. */
public final class MessageTypeChecker {
    /**
     * A message type is supported when it is one of the type codes that MessageTypes lists.
     */
    public static boolean isSupported(Context context, ResponseBuilder message) {
        return message.type >= 0 && message.type < MessageTypes.typeCodes.length;
    }

    public static boolean isInviteMessage(ChatMessage message) {
        return message instanceof InviteMessage;
    }
}
