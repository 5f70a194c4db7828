package app.message;

/** Thrown for text that is not a jid of the kind asked for. */
public class InvalidJidException extends Exception {

    public InvalidJidException(String raw) {
        super("invalid jid: " + raw);
    }
}
