package app.message;

/** A chat row of its kind; see ChatRowTextFormatter for the text it gives. */
public class TextMessage2 extends ChatMessage {

    public String location;

    public TextMessage2(ItemContext2 key, long timestamp, int type) {
        super(key, timestamp, type);
    }
}
