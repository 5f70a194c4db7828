package app.message;

/** A chat row of its kind; see ChatRowTextFormatter for the text it gives. */
public class DurationMessage extends ChatMessage {

    public int durationSeconds;

    public DurationMessage(ItemContext2 key, long timestamp, int type) {
        super(key, timestamp, type);
    }
}
