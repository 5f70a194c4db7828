package app.message;

/**
 * A message that also keeps the response bytes as base64 text.
 */
public class ResponseWrapper extends ResponseBuilder {
    public String encoded;
}
