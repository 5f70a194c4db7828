package app.message;

/** A row item of the live list: the time of a sharer's last update, in server time. */
public class MessageItem {

    public final long timestamp;

    public MessageItem(long timestamp) {
        this.timestamp = timestamp;
    }
}
