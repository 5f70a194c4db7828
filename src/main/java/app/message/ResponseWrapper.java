package app.message;

/**
 * A message that also keeps the response bytes as base64 text.
 */
public class ResponseWrapper extends ResponseBuilder {
    public String encoded;

    public ResponseWrapper(ItemContext2 key, long timestamp, byte mediaType) {
        super(key, timestamp, mediaType);
    }
}
