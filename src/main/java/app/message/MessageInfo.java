package app.message;

/**
 * A chat message.
 */
public class MessageInfo {
    public int type;
}
