package app.message;

/**
 * A server response to a send.
 */
public class ResponseDataB {
    public int code;
}
