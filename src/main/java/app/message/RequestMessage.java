package app.message;

/** A chat row of its kind; see ChatRowTextFormatter for the text it gives. */
public class RequestMessage extends ChatMessage {

    public Jid2 jid;
    public int requestedFlag;
    public int approvedFlag;

    public RequestMessage(ItemContext2 key, long timestamp, int type) {
        super(key, timestamp, type);
    }
}
