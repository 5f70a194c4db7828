package app.message;

/**
 * A response that names an item and gives the message its status and type.
 */
public final class ResponseDataA {
    public String id;
    public int status;
    public int type;
    public Object payload;
}
