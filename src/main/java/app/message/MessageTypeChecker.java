package app.message;

/** Predicates on message kinds. */
public final class MessageTypeChecker {

    private MessageTypeChecker() {
    }

    public static boolean isInviteMessage(ChatMessage message) {
        return message instanceof InviteMessage;
    }
}
