package app.message;

/**
 * A server response to a send, with its result code.
 */
public class ResponseDataB {
    public ResponseDataC response;
    public int code;
}
