/*
 * Holds the fields of a media message that server responses fill in, on top of the key, timestamp
 * and media type passed to MessageInfo.
 */
package app.message;

/**
 * A media message as the server's responses fill it.
 */
public class ResponseBuilder extends MessageInfo {
    public String sender;
    public String recipient;
    public String caption;
    public String token;
    public int status;
    public byte mode;
    public int flags;
    public ResponseTimer timer;
    public ResponseSessionB session;

    public ResponseBuilder(ItemContext2 key, long timestamp, byte mediaType) {
        super(key, timestamp, mediaType);
    }

    public ResponseTimer getTimer() {
        return timer;
    }

    public ResponseSessionB getSession() {
        return session;
    }

    /**
     * Bits only accumulate here: setFlag(1) and then setFlag(4) leave flags at 5, and nothing in
     * this class clears a set bit.
     */
    public void setFlag(int flag) {
        flags |= flag;
    }
}
